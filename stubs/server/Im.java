/* Part of the stand-in server (see StubServer): the IM's HTTP server: users, friends, groups and members. */
package server;

class Im {
    static void register(StubServer s) {
    }
}
