/*
 * Holds the candidate API hosts; the first matches ApiHostConfig's default server.
 */
package app.trade;

public final class ServerUrls {
    public static final String[] hosts = new String[]{"https://app.primary-host.example", "https://appv3.mirror-one.example","https://appv3.mirror-two.example"};
}
