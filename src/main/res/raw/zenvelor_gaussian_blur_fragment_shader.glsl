precision mediump float;
uniform sampler2D uTexture;
varying vec2 vBlurCoords[9];

void main() {
    // 9 taps, weights of a gaussian with sigma 2 normalised to 1
    vec4 sum = texture2D(uTexture, vBlurCoords[4]) * 0.2042;
    sum += (texture2D(uTexture, vBlurCoords[3]) + texture2D(uTexture, vBlurCoords[5])) * 0.1802;
    sum += (texture2D(uTexture, vBlurCoords[2]) + texture2D(uTexture, vBlurCoords[6])) * 0.1238;
    sum += (texture2D(uTexture, vBlurCoords[1]) + texture2D(uTexture, vBlurCoords[7])) * 0.0663;
    sum += (texture2D(uTexture, vBlurCoords[0]) + texture2D(uTexture, vBlurCoords[8])) * 0.0276;
    gl_FragColor = sum;
}
