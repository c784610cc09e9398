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
    vec2 dir = (vTextureCoord - 0.5) * vec2(uRatio, 1.0);
    float dist = length(dir);
    // a ripple spreads from the centre; the second stage shows inside the wave front
    float amplitude = 0.03 * (1.0 - abs(progress * 2.0 - 1.0));
    vec2 offset = dist > 0.0 ? normalize(dir) / vec2(uRatio, 1.0) * sin(dist * 40.0 - progress * 30.0) * amplitude : vec2(0.0);
    vec4 from = texture2D(uTexture, vTextureCoord + offset);
    vec4 to = texture2D(uTexture1, vTextureCoord1 + offset);
    gl_FragColor = mix(from, to, smoothstep(progress * 1.2 - 0.2, progress * 1.2, 1.0 - dist));
}
