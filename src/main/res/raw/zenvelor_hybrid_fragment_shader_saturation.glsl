precision mediump float;
uniform sampler2D uLastTexture;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;

float lum(vec3 c) {
    return dot(c, vec3(0.3, 0.59, 0.11));
}

vec3 clipColor(vec3 c) {
    float l = lum(c);
    float n = min(min(c.r, c.g), c.b);
    float x = max(max(c.r, c.g), c.b);
    if (n < 0.0) {
        c = l + (c - l) * l / (l - n);
    }
    if (x > 1.0) {
        c = l + (c - l) * (1.0 - l) / (x - l);
    }
    return c;
}

vec3 setLum(vec3 c, float l) {
    return clipColor(c + (l - lum(c)));
}

float sat(vec3 c) {
    return max(max(c.r, c.g), c.b) - min(min(c.r, c.g), c.b);
}

vec3 setSat(vec3 c, float s) {
    float mn = min(min(c.r, c.g), c.b);
    float mx = max(max(c.r, c.g), c.b);
    if (mx > mn) {
        return (c - mn) * s / (mx - mn);
    }
    return vec3(0.0);
}

void main() {
    vec4 base = texture2D(uLastTexture, vTextureCoord);
    vec4 overlay = texture2D(uTexture, vTextureCoord);
    vec3 b = base.rgb;
    vec3 s = overlay.rgb;
    vec3 result = setLum(setSat(b, sat(s)), lum(b));
    // the overlay's alpha decides how much of the blended colour covers the base
    gl_FragColor = vec4(mix(b, clamp(result, 0.0, 1.0), overlay.a), base.a);
}
