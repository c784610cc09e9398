precision mediump float;
uniform sampler2D uLastTexture;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;

void main() {
    vec4 base = texture2D(uLastTexture, vTextureCoord);
    vec4 overlay = texture2D(uTexture, vTextureCoord);
    vec3 b = base.rgb;
    vec3 s = overlay.rgb;
    vec3 result = b + s;
    // the overlay's alpha decides how much of the blended colour covers the base
    gl_FragColor = vec4(mix(b, clamp(result, 0.0, 1.0), overlay.a), base.a);
}
