/* Part of the stand-in server (see StubServer): home, categories, search and the lists. */
package server;

class Home {
    static void register(StubServer s) {
    }
}
