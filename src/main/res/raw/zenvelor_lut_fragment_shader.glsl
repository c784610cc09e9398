precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;
uniform sampler2D uLutTexture;
uniform float strength;

vec2 cell(float index, vec3 c) {
    vec2 quad = vec2(mod(index, 8.0), floor(index / 8.0));
    return (quad * 64.0 + 0.5 + c.rg * 63.0) / 512.0;
}

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    // blue picks the 64x64 cell of the 8x8 grid, red and green the place inside it
    float blue = color.b * 63.0;
    vec4 low = texture2D(uLutTexture, cell(floor(blue), color.rgb));
    vec4 high = texture2D(uLutTexture, cell(ceil(blue), color.rgb));
    vec4 mapped = mix(low, high, fract(blue));
    gl_FragColor = vec4(mix(color.rgb, mapped.rgb, strength), color.a);
}
