package com.lorlemex.android.common;

import java.net.URI;

/**
 * The one setting that points the app's outside servers at the replacement server: the Java
 * system property "lorlemex.server" (e.g. "http://127.0.0.1:8080"). Unset, every URL stays as the
 * code names it. Set, a URL keeps its path on that server, so
 * "https://api.healthapp.example/1/register" becomes "http://127.0.0.1:8080/1/register".
 */
public final class ServerUrl {

    public static final String PROPERTY = "lorlemex.server";

    private ServerUrl() {
    }

    public static String of(String url) {
        return of(url, "");
    }

    /**
     * The same, with a path prefix for a service whose paths the server must tell apart from the
     * others: of("https://bot.example/", "chatbot") gives "http://127.0.0.1:8080/chatbot/".
     */
    public static String of(String url, String prefix) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty() || url == null) {
            return url;
        }
        server = server.trim();
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        URI uri = URI.create(url.contains("://") ? url : "https://" + url);
        String rest = (uri.getRawPath() == null ? "" : uri.getRawPath())
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        if (!prefix.isEmpty()) {
            rest = "/" + prefix + (rest.startsWith("/") ? rest : "/" + rest);
        }
        return server + rest;
    }
}
