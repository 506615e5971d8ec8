/*
 * Part of the stand-in server (see StubServer): login, registration, account and settings.
 * Users (kind "users") keep their password in plain text; the app logs in with its SHA-1 hex.
 * Uploads (kind "uploads": {path, data in Base64}) are served back under their file name, and the
 * app's update (kind "updates": {versionCode, versionName, name, file, size}) under its file name.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

class Account {
    /** Where upload.html's files are served from; the app keeps the part after it. */
    static final String UPLOADS = "http://www.shop.example/StoreAdmin/upload/";
    static final String DOWNLOADS = "http://app.store.example/app/download/";

    static void register(StubServer s) {
        s.on("register.html", null, req -> {
            String email = req.get("email").trim();
            if (email.isEmpty() || req.get("password").isEmpty()) return StubServer.status(0, "Email and password are required");
            if (s.find("users", "userName", email) != null) return StubServer.status(0, "This email is already registered");
            long id = 0;
            for (JsonElement e : s.list("users")) id = Math.max(id, e.getAsJsonObject().get("userId").getAsLong());
            id++;
            String name = req.get("2".equals(req.get("userType")) ? "companyName" : "firstName");
            JsonObject u = new JsonObject();
            u.addProperty("userId", id);
            u.addProperty("userName", email);
            u.addProperty("email", email);
            u.addProperty("password", req.get("password"));
            u.addProperty("fullName", name.isEmpty() ? email : name);
            u.addProperty("userType", req.getInt("userType", 3));
            u.addProperty("gender", "");
            u.addProperty("level", "1");
            u.addProperty("levelName", "Member");
            u.addProperty("telephone", req.get("telephone"));
            u.addProperty("address", req.get("address"));
            u.addProperty("imageUrl", "");
            u.addProperty("appImId", "im" + id);
            u.addProperty("appImName", name.isEmpty() ? email : name);
            u.addProperty("appImPassword", "im" + id + "pass");
            s.list("users").add(u);
            return StubServer.status(1, "Registration successful");
        });

        s.on("login.html", null, req -> {
            JsonObject u = s.find("users", "userName", req.get("userName").trim());
            if (u == null || !sha(u.get("password").getAsString()).equals(req.get("password"))) {
                return StubServer.status(0, "Wrong user name or password");
            }
            JsonObject out = StubServer.status(1, "Login successful");
            out.add("userInfo", userInfo(u));
            return out;
        });

        s.on("account.html", null, req -> {
            JsonObject u = s.find("users", "userId", req.get("userId"));
            if (u == null) return StubServer.status(0, "Please log in");
            JsonObject out = StubServer.status(1, "");
            out.add("userInfo", userInfo(u));
            return out;
        });

        s.on("account.html", "setGender", req -> {
            JsonObject u = s.find("users", "userId", req.get("userId"));
            if (u == null) return StubServer.status(0, "Please log in");
            u.addProperty("gender", req.get("gender"));
            return StubServer.status(1, "Gender saved");
        });

        s.on("account.html", "setHeader", req -> {
            JsonObject u = s.find("users", "userId", req.get("userId"));
            if (u == null) return StubServer.status(0, "Please log in");
            if (s.find("uploads", "path", req.get("imageUrl")) == null) return StubServer.status(0, "No such image");
            u.addProperty("imageUrl", req.get("imageUrl"));
            return StubServer.status(1, "Avatar saved");
        });

        s.on("account.html", "setPassword", req -> {
            JsonObject u = s.find("users", "userId", req.get("userId"));
            if (u == null) return StubServer.status(0, "Please log in");
            if (!u.get("password").getAsString().equals(req.get("oldPwd"))) return StubServer.status(0, "The old password is wrong");
            u.addProperty("password", req.get("newPwd"));
            return StubServer.status(1, "Password changed");
        });

        s.on("account.html", "getUpdate", req -> {
            JsonObject latest = null;
            for (JsonElement e : s.list("updates")) {
                JsonObject o = e.getAsJsonObject();
                if (latest == null || o.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) latest = o;
            }
            if (latest == null) return "null";
            JsonObject out = new JsonObject();
            out.addProperty("vesion", latest.get("versionCode").getAsInt() + "," + latest.get("size").getAsLong());
            out.addProperty("updateUrl", DOWNLOADS + latest.get("file").getAsString());
            out.addProperty("name", latest.get("name").getAsString());
            return out;
        });
        for (JsonElement e : s.list("updates")) {
            JsonObject o = e.getAsJsonObject();
            int size = o.get("size").getAsInt();
            s.on(o.get("file").getAsString(), null, req -> {
                byte[] apk = new byte[size];
                for (int i = 0; i < size; i++) apk[i] = (byte) (i % 251);
                return apk;
            });
        }

        s.on("upload.html", null, req -> {
            byte[] file = Base64.getDecoder().decode(req.get("file"));
            if (file.length == 0) return StubServer.status(0, "Empty file");
            // numbered, so that two files of one name stay apart
            String name = (s.list("uploads").size() + 1) + "_" + req.get("fileName").replaceAll("[^A-Za-z0-9._-]", "");
            String path = req.get("uploadCategory").replaceAll("[^A-Za-z0-9]", "") + "/" + name;
            JsonObject up = new JsonObject();
            up.addProperty("path", path);
            up.addProperty("data", req.get("file"));
            s.list("uploads").add(up);
            s.on(name, null, r -> file);
            return UPLOADS + path + "|" + path;
        });
    }

    /** What the app reads of a user (UserInfo): everything but the password, the avatar as a full URL. */
    static JsonObject userInfo(JsonObject u) {
        JsonObject info = u.deepCopy();
        info.remove("password");
        String image = info.get("imageUrl").getAsString();
        if (!image.isEmpty() && !image.startsWith("http")) info.addProperty("imageUrl", UPLOADS + image);
        return info;
    }

    static String sha(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
