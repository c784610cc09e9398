precision mediump float;
uniform sampler2D uLastTexture;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;

float random(vec2 co) {
    return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);
}

void main() {
    vec4 base = texture2D(uLastTexture, vTextureCoord);
    vec4 overlay = texture2D(uTexture, vTextureCoord);
    // each pixel shows the overlay with a probability equal to its alpha
    gl_FragColor = random(vTextureCoord) < overlay.a ? vec4(overlay.rgb, base.a) : base;
}
