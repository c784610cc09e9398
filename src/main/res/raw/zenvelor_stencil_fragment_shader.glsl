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
    vec4 color = texture2D(uTexture, vTextureCoord);
    float mask = texture2D(uTexture1, vTextureCoord1).a;
    gl_FragColor = color * step(0.5, mask);
}
