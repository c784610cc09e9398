attribute vec4 aPosition;
attribute vec2 aTextureCoord;
uniform float texelWidthOffset;
uniform float texelHeightOffset;
varying vec2 vBlurCoords[9];

void main() {
    gl_Position = aPosition;
    vec2 step = vec2(texelWidthOffset, texelHeightOffset);
    for (int i = 0; i < 9; i++) {
        vBlurCoords[i] = aTextureCoord + step * float(i - 4);
    }
}
