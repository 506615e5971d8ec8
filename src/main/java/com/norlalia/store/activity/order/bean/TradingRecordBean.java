/*
 * Holds a payment or account record made of payer, payee and deposit details as strings, plus two
 * lists: escrow account movements and bank accounts. Every method only stores or returns a field,
 * with no validation. Lists are kept by reference and may be null, and unset strings are null.
 */
package com.norlalia.store.activity.order.bean;

import java.util.List;

public class TradingRecordBean {

    /**
     * The top-level amount is a String, while each EscrowAccountDetailEntity stores its amount as
     * a double. Nothing here converts or totals either one.
     */
    private String amount;
    private String payerIDCard;
    private String payeeCN;
    private String depositCountry;
    private String depositCity;
    private String payee;
    private String alipayAccount;

    /**
     * Entries keep the order in which the list was supplied. This class neither sorts nor filters
     * them.
     */
    private List<EscrowAccountDetailEntity> escrowAccountDetail;

    /**
     * This list is independent of escrowAccountDetail. No field links a detail entry to a bank
     * account.
     */
    private List<BankAccountsEntity> bankAccounts;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayerIDCard() {
        return payerIDCard;
    }

    public void setPayerIDCard(String payerIDCard) {
        this.payerIDCard = payerIDCard;
    }

    public void setPayeeCN(String payeeCN) {
        this.payeeCN = payeeCN;
    }

    public void setDepositCountry(String depositCountry) {
        this.depositCountry = depositCountry;
    }

    public void setDepositCity(String depositCity) {
        this.depositCity = depositCity;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setEscrowAccountDetail(List<EscrowAccountDetailEntity> escrowAccountDetail) {
        this.escrowAccountDetail = escrowAccountDetail;
    }

    public void setBankAccounts(List<BankAccountsEntity> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public String getPayeeCN() {
        return payeeCN;
    }

    public String getDepositCountry() {
        return depositCountry;
    }

    public String getDepositCity() {
        return depositCity;
    }

    public String getPayee() {
        return payee;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public List<EscrowAccountDetailEntity> getEscrowAccountDetail() {
        return escrowAccountDetail;
    }

    public List<BankAccountsEntity> getBankAccounts() {
        return bankAccounts;
    }

    /**
     * A single escrow movement: an id, an operation label, a double amount, a time string, a note
     * and an order number. The operation is free text, so the sign or direction of the amount is
     * not enforced here.
     */
    public static class EscrowAccountDetailEntity {
        private int escrowAccountDetailId;
        private String operation;
        /**
         * As a double, the amount can show rounding error when added up. For example, 0.1 plus 0.2
         * sums to 0.30000000000000004.
         */
        private double amount;
        /**
         * This is kept as a raw string and is never parsed or ordered.
         */
        private String transactionTime;
        private String note;
        private String orderNo;

        public void setEscrowAccountDetailId(int escrowAccountDetailId) {
            this.escrowAccountDetailId = escrowAccountDetailId;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getEscrowAccountDetailId() {
            return escrowAccountDetailId;
        }

        public String getOperation() {
            return operation;
        }

        public double getAmount() {
            return amount;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getNote() {
            return note;
        }
    }

    /**
     * A bank account record carrying several separate integer identifiers: escrowAccountId,
     * bankAccountId, id, integerId and version. Each is set on its own, and none is derived from
     * or checked against another.
     */
    public static class BankAccountsEntity {
        private int escrowAccountId;
        private String openingBank;
        private String accountName;
        /**
         * This holds a plain string value. This class gives it no meaning and uses it nowhere.
         */
        private String firstKeyColumnName;
        private String bankAccount;
        private int bankAccountId;
        private int id;
        private int integerId;
        /**
         * This is a plain int with no increment or comparison logic in this class.
         */
        private int version;

        public void setEscrowAccountId(int escrowAccountId) {
            this.escrowAccountId = escrowAccountId;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setFirstKeyColumnName(String firstKeyColumnName) {
            this.firstKeyColumnName = firstKeyColumnName;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankAccountId(int bankAccountId) {
            this.bankAccountId = bankAccountId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntegerId(int integerId) {
            this.integerId = integerId;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getEscrowAccountId() {
            return escrowAccountId;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getFirstKeyColumnName() {
            return firstKeyColumnName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public int getBankAccountId() {
            return bankAccountId;
        }

        public int getId() {
            return id;
        }

        public int getIntegerId() {
            return integerId;
        }

        public int getVersion() {
            return version;
        }
    }
}
