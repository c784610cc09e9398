precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uTexture1;
uniform float uTime;
uniform float uDuration;
uniform float uRatio;
uniform int uExtra;
varying vec2 vTextureCoord;
varying vec2 vTextureCoord1;

void main() {
    float progress = uDuration > 0.0 ? clamp(uTime / uDuration, 0.0, 1.0) : 1.0;
    // blur grows to the middle and shrinks after it, while the stages cross over
    float radius = (1.0 - abs(progress * 2.0 - 1.0)) * 0.02;
    vec4 from = vec4(0.0);
    vec4 to = vec4(0.0);
    for (int i = -3; i <= 3; i++) {
        for (int j = -3; j <= 3; j++) {
            vec2 offset = vec2(float(i), float(j) * uRatio) * radius / 3.0;
            from += texture2D(uTexture, vTextureCoord + offset);
            to += texture2D(uTexture1, vTextureCoord1 + offset);
        }
    }
    gl_FragColor = mix(from / 49.0, to / 49.0, smoothstep(0.4, 0.6, progress));
}
