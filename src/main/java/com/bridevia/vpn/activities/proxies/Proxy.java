package com.bridevia.vpn.activities.proxies;

/**
 * One MTProto proxy of the server's list.
 */
public class Proxy {

    String server;
    int port;
    String secret;

    /**
     * The proxy's t.me link, which Telegram opens to add the proxy.
     */
    public String getLink() {
        return "https://t.me/proxy?server=" + server + "&port=" + port + "&secret=" + secret;
    }
}
