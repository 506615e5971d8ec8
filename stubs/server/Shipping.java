/* Part of the stand-in server (see StubServer): the shipping company's shipments. */
package server;

class Shipping {
    static void register(StubServer s) {
    }
}
