// Stand-in for the class the Cipher.so plugin generates (the plugin is not served here). It holds no
// hidden value: url2() is the update endpoint of the panel stand-in, from the "panel.url" setting
// that also gives ApiClient.BASE_URL.
package net.idik.lib.cipher.so;

public class CipherClient {

    public static String url2() {
        return System.getProperty("panel.url", "http://localhost:8080/") + "update";
    }
}
