precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;
uniform float stripeCount;
uniform float intensity;

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    float stripe = step(0.5, fract(vTextureCoord.y * stripeCount));
    gl_FragColor = vec4(color.rgb * (1.0 - intensity * stripe), color.a);
}
