/* Part of the stand-in server (see StubServer): cart, checkout, addresses, regions and payment. */
package server;

class Cart {
    static void register(StubServer s) {
    }
}
