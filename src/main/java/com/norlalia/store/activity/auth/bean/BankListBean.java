/*
 * Models an escrow account as plain data: BankListBean wraps a single EscrowAccountEntity, which
 * holds payee and deposit details plus a list of BankAccountsEntity rows. Each class has only
 * field accessors with no validation or copying, so values come out exactly as they were stored.
 * All three classes implement Serializable, which standard Java serialization requires of every
 * object in the nested graph for the whole bean to be written out in one piece.
 */
package com.norlalia.store.activity.auth.bean;

import java.io.Serializable;
import java.util.List;

public class BankListBean implements Serializable {

    /**
     * Stays null until setEscrowAccount is called, because nothing here creates a default.
     */
    private EscrowAccountEntity escrowAccount;

    public void setEscrowAccount(EscrowAccountEntity escrowAccount) {
        this.escrowAccount = escrowAccount;
    }

    public EscrowAccountEntity getEscrowAccount() {
        return escrowAccount;
    }

    /**
     * Holds payee identity, deposit country and city, the payer ID card, an amount and the bank
     * account list, and every field starts as null.
     */
    public static class EscrowAccountEntity implements Serializable {
        private String payee;
        private String payeeCN;
        private String depositCountry;
        private String depositCity;
        private String alipayAccount;
        private String payerIDCard;
        /**
         * The amount is kept as a String, so any caller doing arithmetic must parse it, and a null
         * or non-numeric value fails at that point rather than here.
         */
        private String amount;
        /**
         * The getter returns this same list reference and the setter stores the caller's list, so
         * edits made through either side change the bean; serializing it also needs the list
         * implementation itself to be Serializable.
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

        public void setPayee(String payee) {
            this.payee = payee;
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

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public void setBankAccounts(List<BankAccountsEntity> bankAccounts) {
            this.bankAccounts = bankAccounts;
        }

        public String getPayee() {
            return payee;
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

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public List<BankAccountsEntity> getBankAccounts() {
            return bankAccounts;
        }

        /**
         * Represents one bank account row, which is the item type BankAdapter casts each list
         * element to.
         */
        public static class BankAccountsEntity implements Serializable {
            private String firstKeyColumnName;
            private String accountName;
            private String openingBank;
            private String bankAccount;
            /**
             * These five int fields read as 0 when never set, so a stored 0 cannot be told apart
             * from a missing value.
             */
            private int id;
            private int bankAccountId;
            private int escrowAccountId;
            private int version;
            private int integerId;

            public void setFirstKeyColumnName(String firstKeyColumnName) {
                this.firstKeyColumnName = firstKeyColumnName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public void setOpeningBank(String openingBank) {
                this.openingBank = openingBank;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setBankAccountId(int bankAccountId) {
                this.bankAccountId = bankAccountId;
            }

            public void setEscrowAccountId(int escrowAccountId) {
                this.escrowAccountId = escrowAccountId;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public void setIntegerId(int integerId) {
                this.integerId = integerId;
            }

            public String getFirstKeyColumnName() {
                return firstKeyColumnName;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getOpeningBank() {
                return openingBank;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public int getId() {
                return id;
            }

            public int getBankAccountId() {
                return bankAccountId;
            }

            public int getEscrowAccountId() {
                return escrowAccountId;
            }

            public int getVersion() {
                return version;
            }

            public int getIntegerId() {
                return integerId;
            }
        }
    }
}
