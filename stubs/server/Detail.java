/* Part of the stand-in server (see StubServer): product, supplier and customization detail, inquiries sent. */
package server;

class Detail {
    static void register(StubServer s) {
    }
}
