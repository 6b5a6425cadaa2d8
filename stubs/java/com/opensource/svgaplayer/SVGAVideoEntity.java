// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer): not served by any registry here.
// The animation's frames are not decoded here; an entity stands for a file the parser could fetch.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
