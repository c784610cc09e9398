precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;
uniform float red;
uniform float green;
uniform float blue;

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    gl_FragColor = vec4(clamp(color.rgb + vec3(red, green, blue), 0.0, 1.0), color.a);
}
