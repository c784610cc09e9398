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
    bool first = progress < 0.5;
    float local = first ? progress * 2.0 : (1.0 - progress) * 2.0;
    // 0: push in to the cut and back out; 1: push in all the way; 2: pull out all the way
    float scale;
    if (uExtra == 1) scale = 1.0 + progress;
    else if (uExtra == 2) scale = 2.0 - progress;
    else scale = 1.0 + local;
    vec2 coord = 0.5 + (vTextureCoord - 0.5) / scale;
    vec4 from = texture2D(uTexture, coord);
    vec4 to = texture2D(uTexture1, coord);
    gl_FragColor = mix(from, to, smoothstep(0.45, 0.55, progress));
}
