/*
 * Share sources, each pairing Persian display text in fa with a Latin-script key in en.
 */
package com.tallenex.digitoon.util

enum class SourceShare(val fa: String, val en: String) {
    DUBBING("دوبله", "dub"),
    STORY("قصه", "story"),
    PAINTING("نقاشی", "painting"),
    COLORING("رنگ آمیزی", "coloring"),
    GALLERY("انیمیشن", "gallery")
}
