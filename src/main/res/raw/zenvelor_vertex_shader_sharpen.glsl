attribute vec4 aPosition;
attribute vec2 aTextureCoord;
uniform mat4 uPositionMatrix;
uniform float texelWidth;
uniform float texelHeight;
varying vec2 vTextureCoord;
varying vec2 vLeftCoord;
varying vec2 vRightCoord;
varying vec2 vTopCoord;
varying vec2 vBottomCoord;

void main() {
    gl_Position = uPositionMatrix * aPosition;
    vTextureCoord = aTextureCoord;
    vLeftCoord = aTextureCoord - vec2(texelWidth, 0.0);
    vRightCoord = aTextureCoord + vec2(texelWidth, 0.0);
    vTopCoord = aTextureCoord + vec2(0.0, texelHeight);
    vBottomCoord = aTextureCoord - vec2(0.0, texelHeight);
}
