/* Part of the stand-in server (see StubServer): login, registration, account and settings (issue: account). */
package server;

class Account {
    static void register(StubServer s) {
    }
}
