precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;
uniform float whitening;
uniform float smoothDegree;
uniform float bilateralFactor;
uniform vec2 texelSize;

void main() {
    vec4 center = texture2D(uTexture, vTextureCoord);
    vec3 sum = center.rgb;
    float weightSum = 1.0;
    // edge-preserving smoothing: neighbours that differ a lot in colour weigh little
    for (int i = -2; i <= 2; i++) {
        for (int j = -2; j <= 2; j++) {
            if (i == 0 && j == 0) {
                continue;
            }
            vec3 neighbour = texture2D(uTexture, vTextureCoord + vec2(float(i), float(j)) * texelSize * 2.0).rgb;
            float diff = distance(neighbour, center.rgb);
            float w = exp(-diff * diff * 40.0 * bilateralFactor) * exp(-float(i * i + j * j) / 8.0);
            sum += neighbour * w;
            weightSum += w;
        }
    }
    vec3 smoothed = mix(center.rgb, sum / weightSum, smoothDegree);
    // whitening lifts the midtones with a log curve
    vec3 white = log(smoothed * (3.0 * whitening) + 1.0) / log(3.0 * whitening + 1.0);
    gl_FragColor = vec4(whitening > 0.0 ? white : smoothed, center.a);
}
