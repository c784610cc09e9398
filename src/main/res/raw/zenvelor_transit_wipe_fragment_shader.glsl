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
    float pos;
    if (uExtra == 0) pos = vTextureCoord.y;
    else if (uExtra == 1) pos = 1.0 - vTextureCoord.y;
    else if (uExtra == 2) pos = 1.0 - vTextureCoord.x;
    else pos = vTextureCoord.x;
    // the second stage is uncovered behind a soft edge moving across the frame
    float reveal = smoothstep(progress - 0.05, progress + 0.05, 1.0 - pos);
    gl_FragColor = mix(texture2D(uTexture1, vTextureCoord1), texture2D(uTexture, vTextureCoord), reveal);
}
