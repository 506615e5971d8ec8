/* Part of the stand-in server (see StubServer): a seller's products and customizations. */
package server;

class Seller {
    static void register(StubServer s) {
    }
}
