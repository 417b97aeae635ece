/*
 * Computes a Base64 HMAC-SHA256 signature for an HTTP request in one static call that shares no
 * state. The upper-cased method, the URL's host, the URL's path and a query string of the
 * parameters sorted by key are joined with newlines. That text is signed with the UTF-8 bytes of
 * the key.
 */
package ru.dorvotix.alba;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Производит подпись запроса приватным ключом. Для подписи вызывается функция:
 * <p>
 * {@code AlbaSigner.sign(METHOD, URL, params, PRIVATE_KEY)}
 * <p>
 * в которую передается имя HTTP метода, абсолютный URL и параметры запроса.
 */
public class AlbaSigner {
    public static String sign(String method, String url, Map<String,String> params, String signKey)
            throws URISyntaxException, UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException {

        URI uri = new URI(url);
        String hostname = uri.getHost();
        String path = uri.getPath();

        List<String> keys = new ArrayList<>(params.keySet());
        // Sorting the keys makes the signed text independent of the map's iteration order.
        Collections.sort(keys);

        StringBuilder paramsBuilder = new StringBuilder();
        for (String key: keys) {
            if (paramsBuilder.length() > 0) {
                paramsBuilder.append("&");
            }
            // Only the value is encoded. URLEncoder turns a space into "+", which is rewritten as
            // "%20", so "a b" becomes "a%20b".
            String keyValueString = String.format("%s=%s", key, URLEncoder.encode(params.get(key), "UTF-8").replaceAll("[+]", "%20"));
            paramsBuilder.append(keyValueString);
        }
        String paramsString = paramsBuilder.toString();

        // For method "get", host "h", path "/p" and params {b=2, a=1}, this gives
        // "GET\nh\n/p\na=1&b=2". With no params, the text ends in a newline.
        String dataToSign = method.toUpperCase()+"\n"+hostname+"\n"+path+"\n"+paramsString;

        Mac sha256 = Mac.getInstance("HmacSHA256");
        Charset utf8 = Charset.forName("UTF-8");
        byte[] signKeyData = signKey.getBytes(utf8);
        SecretKeySpec key = new SecretKeySpec(signKeyData, "HmacSHA256");
        sha256.init(key);
        byte[] rawHmac = sha256.doFinal(dataToSign.getBytes("UTF-8"));
        return Base64.encodeToString(rawHmac, Base64.NO_WRAP);
    }
}
