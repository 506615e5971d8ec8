/* Part of the stand-in server (see StubServer): orders, refunds, disputes, withdrawal, trading record, bank cards. */
package server;

class Orders {
    static void register(StubServer s) {
    }
}
