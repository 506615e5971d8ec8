/* Part of the stand-in server (see StubServer): inquiries, replies, favourites and the wish list. */
package server;

class Inquiries {
    static void register(StubServer s) {
    }
}
