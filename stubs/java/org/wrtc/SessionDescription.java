/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): a session description as signalling carries it. */
package org.wrtc;

import java.util.Locale;

public class SessionDescription {
    public enum Type {
        OFFER,
        PRANSWER,
        ANSWER;

        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }

        public static Type fromCanonicalForm(String canonical) {
            return Type.valueOf(Type.class, canonical.toUpperCase(Locale.US));
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
