precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uFilterTexture;
varying vec2 vTextureCoord;
uniform mat4 uColorMatrix;

vec3 curve(vec3 c) {
    // the filter texture is a 256x1 curve: each channel is looked up in its own channel
    return vec3(texture2D(uFilterTexture, vec2(c.r, 0.5)).r,
            texture2D(uFilterTexture, vec2(c.g, 0.5)).g,
            texture2D(uFilterTexture, vec2(c.b, 0.5)).b);
}

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    // two passes through the curve, the colour matrix in between
    vec3 first = curve(color.rgb);
    vec3 graded = clamp((uColorMatrix * vec4(first, 1.0)).rgb, 0.0, 1.0);
    gl_FragColor = vec4(curve(graded), color.a);
}
