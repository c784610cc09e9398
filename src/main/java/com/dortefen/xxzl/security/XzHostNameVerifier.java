/*
 * Checks HTTPS hosts against certificate pins. The constructor loads a JSON array of domain and
 * hex-encoded certificate entries through DllAgent and turns each certificate into a "sha256/"
 * hash of its public key. verify first applies the platform's default hostname check, then looks
 * up the pins for the hostname and accepts the session when any peer certificate hashes to one of
 * them. The host given to the constructor only labels log messages.
 */
package com.dortefen.xxzl.security;

import android.net.Uri;
import android.util.Base64;

import com.dortefen.xxzl.security.jni.DllAgent;
import com.dortefen.xxzl.security.log.NetLog;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;

public class XzHostNameVerifier implements HostnameVerifier {
    public final String host;
    /**
     * Filled by loadPins; each entry holds the domain, the host parsed from it and a "sha1/" or
     * "sha256/" pin.
     */
    public List<Pin> pins = new ArrayList<Pin>();

    public XzHostNameVerifier(String host) {
        this.host = host;
        loadPins();
    }

    public final void loadPins() {
        // Loads only while the list is empty, so a second call after a successful load adds no
        // duplicates.
        if (pins.isEmpty()) {
            JSONArray cfg_pins = null;
            String key = UUID.randomUUID().toString();
            try {
                String pinsStr = DllAgent.loadCerCfg(XzNetSecCore.getContext(), key.getBytes());
                // A null result or a thrown error is logged and leaves the pin list empty.
                if (pinsStr != null) {
                    cfg_pins = new JSONArray(pinsStr);
                } else {
                    NetLog.wtf("ssl", "no cfg", host);
                }
            } catch (Throwable exception) {
                NetLog.wtf("ssl", "load cfg fail " + exception.getMessage(), host);
            }
            if (cfg_pins != null) {
                for (int i = 0; i < cfg_pins.length(); i++) {
                    try {
                        // A non-object entry, bad hex or a certificate that cannot be parsed
                        // throws inside this try, so only that entry is logged and skipped.
                        String cer = cfg_pins.optJSONObject(i).optString("publicKey");
                        byte[] decode = hexToBytes(cer);
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(decode);
                        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                        X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
                        // The configured certificate is hashed the same way as peer certificates,
                        // so verify can compare the two strings directly.
                        String pin = computeSha256Pin(x509Certificate);
                        pins.add(new Pin(cfg_pins.optJSONObject(i).optString("domain"), pin));
                        inputStream.close();
                    } catch (Throwable exception) {
                        NetLog.wtf("ssl", "load cfg exception " + exception.getMessage(), host);
                    }
                }
            }
        }

    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // 先做标准的主机名校验，再做证书锁定校验
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                NetLog.wtf("ssl", "hostname mismatch " + hostname, host);
                return false;
            }
            // Lazily compute the hashes for each certificate.
            List<Pin> pins = findPins(hostname);
            // Hostnames with no configured pin are accepted once the default check has passed.
            if (pins == null || pins.isEmpty()) {
                NetLog.wtf("ssl", "no match host " + hostname, host);
                return true;
            }
            // An unverified peer throws here, and the catch leads to the false return below.
            Certificate[] peerCertificates = session.getPeerCertificates();
            // The first certificate in the chain whose hash equals any pin for this host accepts
            // the session; if none does, false is returned after all have been tried.
            for (Certificate c : peerCertificates) {
                String sha1 = null;
                String sha256 = null;
                for (Pin pin : pins) {
                    if (pin.algorithm.equals("sha256/")) {
                        // Each hash is computed at most once per certificate and reused for every
                        // pin.
                        if (sha256 == null) {
                            sha256 = computeSha256Pin((X509Certificate) c);
                        }
                        if (pin.pin.equals(sha256)) {
                            return true;
                        }

                    } else if (pin.algorithm.equals("sha1/")) {
                        if (sha1 == null) {
                            X509Certificate x509Certificate = (X509Certificate) c;
                            try {
                                // If SHA-1 is unavailable, sha1 stays null and no sha1 pin can
                                // match.
                                sha1 = "sha1/" + Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(x509Certificate.getPublicKey().getEncoded()), Base64.NO_WRAP);
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                        }
                        if (pin.pin.equals(sha1)) {
                            return true;
                        }
                    } else {
                        NetLog.wtf("ssl", "unsupported hashAlgorithm: " + pin.algorithm, host);
                    }
                }
            }
        } catch (SSLPeerUnverifiedException exception) {
            NetLog.wtf("ssl", "peer unverified exception " + exception.getMessage(), host);
        }
        NetLog.wtf("ssl", "invalid certificate " + hostname, host);
        return false;
    }

    public final List<Pin> findPins(String hostname) {
        ArrayList<Pin> result = new ArrayList<>();
        // Returns null when nothing was loaded and an empty list when no pin fits; verify treats
        // both the same way.
        if (pins.isEmpty()) {
            return null;
        }
        for (Pin pin : pins) {
            boolean match = true;
            // A wildcard pin matches when everything after the hostname's first dot equals its
            // host exactly, compared case-sensitively: "*.example.com" accepts "api.example.com"
            // but not "a.b.example.com" or "example.com".
            if (pin.domain.startsWith("*.")) {
                int firstDot = hostname.indexOf('.');
                int lengthAfterDot = hostname.length() - firstDot - 1;
                match = lengthAfterDot == pin.host.length();
                match = match && hostname.regionMatches(false, firstDot + 1, pin.host, 0, pin.host.length());

            } else if (!hostname.equals(pin.host)) {
                match = false;
            }
            if (match) {
                result.add(pin);
            }
        }
        return result;
    }

    public static String computeSha256Pin(X509Certificate x509Certificate) {
        String sha256 = null;
        try {
            // Base64 without line breaks over the SHA-256 of the encoded public key, or null if
            // SHA-256 is unavailable.
            sha256 = "sha256/" + Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(x509Certificate.getPublicKey().getEncoded()), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sha256;
    }

    public static final class Pin {

        public final String domain;
        public final String host;
        public final String algorithm;
        public final String pin;

        public Pin(String domain, String pin) {
            this.domain = domain;
            // The wildcard prefix is stripped and the rest is parsed as the host of an http URL,
            // so "*.example.com" gives "example.com".
            this.host = Uri.parse("http://" + (domain.startsWith("*.") ? domain.substring(2) : domain)).getHost();
            if (pin.startsWith("sha1/")) {
                this.algorithm = "sha1/";
            } else {
                if (!pin.startsWith("sha256/")) {
                    // In loadPins this exception, like any other, drops only the one entry.
                    throw new IllegalArgumentException("pins must start with 'sha256/' or 'sha1/': " + pin);
                }
                this.algorithm = "sha256/";
            }
            this.pin = pin;

        }

    }

    public int hexDigitValue(char digit) {
        // Both upper and lower case digits are accepted.
        if (digit >= '0' && digit <= '9') return digit - '0';
        if (digit >= 'a' && digit <= 'f') return digit - 'a' + 10;
        if (digit >= 'A' && digit <= 'F') return digit - 'A' + 10;
        throw new IllegalArgumentException("Unexpected hex digit: " + digit);
    }

    public byte[] hexToBytes(String hex) {
        if (hex == null) throw new IllegalArgumentException("hex == null");
        if ((hex.length() % 2) != 0)
            throw new IllegalArgumentException("Unexpected hex string: " + hex);

        // Each pair of characters forms one byte, high digit first: "0aFF" gives 0x0A and then 240
        // + 15 = 255, stored as byte -1.
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int d1 = hexDigitValue(hex.charAt(i * 2)) << 4;
            int d2 = hexDigitValue(hex.charAt(i * 2 + 1));
            result[i] = (byte) (d1 + d2);
        }
        return result;
    }
}
