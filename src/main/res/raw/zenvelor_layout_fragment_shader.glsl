precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;
uniform float uTextureAlpha;

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    gl_FragColor = vec4(color.rgb, color.a * uTextureAlpha);
}
