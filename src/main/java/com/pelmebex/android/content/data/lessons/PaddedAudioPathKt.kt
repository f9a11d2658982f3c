/*
 * Extensions that append playback steps for a slide to a list, in call order: a silence step, the
 * whole target line, then each target body part that has audio. setLastPathDelay then changes the
 * pause after whichever step was added last.
 */
@file:JvmName("PaddedAudioPathKt")

package com.pelmebex.android.content.data.lessons

fun MutableList<PaddedAudioPath>.addSilencePath(delay: Long) {
    add(PaddedAudioPath(basePath = null, audioFile = null, audioText = null, delay = delay))
}

fun MutableList<PaddedAudioPath>.addSlideAudioPaths(slide: Slide, basePath: String) {
    // With one word or fewer, only the body parts are queued and the whole line is not added.
    if (slide.targetLineWordCount > 1) {
        addTargetLinePath(slide, basePath)
    }
    addBodyPartPaths(slide, basePath)
}

fun MutableList<PaddedAudioPath>.addTargetLinePath(slide: Slide, basePath: String) {
    val targetAudioPath = PaddedAudioPath(
        basePath = basePath,
        audioFile = slide.line!!.target!!.audioFile!!,
        audioText = slide.line!!.target?.bodyParts?.joinBodyText(),
        delay = 3000L
    )
    add(targetAudioPath)
}

fun MutableList<PaddedAudioPath>.addBodyPartPaths(slide: Slide, basePath: String) {
    for (bodyPart in slide.line!!.target!!.bodyParts!!) {
        if (bodyPart.audioFile != null) {
            val bodyAudioPath = PaddedAudioPath(
                basePath = basePath,
                audioFile = bodyPart.audioFile,
                audioText = bodyPart.text,
                delay = 1500L
            )
            add(bodyAudioPath)
        }
    }
}

fun MutableList<PaddedAudioPath>.setLastPathDelay(delay: Long) {
    // last() throws NoSuchElementException on an empty list, so callers must add a step first.
    last().delay = delay
}
