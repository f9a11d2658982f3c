package com.pelmebex.android.content.data.lessons

import com.pelmebex.android.MangoApp

object SlideUtil {
    /**
     * For a given [Slide], returns a list of [PaddedAudioPath]s based on the type of Slide it is
     * Additionally, if necessary, returns a [PaddedAudioPath] with a delay value as a silent filler
     * (i.e. if we need to provide an extra delay / time between slides, but no audio). This is done
     * by just leaving the delay in the [PaddedAudioPath] and keeping the audio as null/empty
     *
     * @param slide A given [Slide] from a [Lesson]
     * @param basePath The base path to the folder where the audio files are stored
     */
    fun getAudioPaths(slide: Slide, basePath: String): MutableList<PaddedAudioPath> {
        // Always built in narrator mode, with the alternate intro turned off.
        val audioPaths = getAudioPathsFor(slide, true, basePath, useAlternateIntroIfAvailable = false)

        // An empty list gets no padding, and setLastPathDelay would throw on it.
        if (audioPaths.isNotEmpty()) {
            val sharedPreferencesUtil = MangoApp.mangoAppComponent.getSharedPreferencesUtil()
            when (slide.type) {
                "presentation" -> {
                    if (sharedPreferencesUtil.isAutoplayRepetitionEnabled()) {
                        // After a 3000 ms pause, the target line (if it has more than one word)
                        // and its body parts are played again.
                        audioPaths.addSilencePath(delay = 3000L)
                        audioPaths.addSlideAudioPaths(slide, basePath)
                    }
                }
                "test" -> {
                    // A silence sized to the slide. For example, a critical-thinking slide with
                    // 1000 ms of target audio gives 4000 + 2000 + 2 × 1000 = 8000.
                    audioPaths.addSilencePath(delay = calculateSlideDuration(slide, basePath))
                    if (sharedPreferencesUtil.isAutoplayRepetitionEnabled()) {
                        audioPaths.addSlideAudioPaths(slide, basePath)
                        // Sets a 3000 ms gap before the closing target line. If the repetition
                        // added nothing, this changes the silence entry's delay instead.
                        audioPaths.setLastPathDelay(delay = 3000L)
                    }
                    // Added even for a single-word line, unlike addSlideAudioPaths.
                    audioPaths.addTargetLinePath(slide, basePath)
                }
            }
            // The last entry's delay always ends as 5000, replacing any delay set earlier on that
            // entry.
            audioPaths.setLastPathDelay(delay = 5000L)
        }

        return audioPaths
    }

    /**
     * Build a list of the necessary [PaddedAudioPath]s for a [Slide] if the narrator
     * is speaking (i.e. "In this lesson, you'll learn...").
     *
     * @param slide The current [Slide]
     * @param basePath The path to the folder where the audio files are stored
     */
    private fun buildNarratorAudioPaths(slide: Slide, basePath: String, useAlternateIntroIfAvailable: Boolean): MutableList<PaddedAudioPath> {
        val audioPaths = mutableListOf<PaddedAudioPath>()

        val introAudio = if (useAlternateIntroIfAvailable && slide.alternateIntroAudio != null) {
            slide.alternateIntroAudio
        } else {
            slide.introAudio
        }
        // The same condition picks the intro and decides whether "audio" links load from assets.
        val alternateIntro = useAlternateIntroIfAvailable && slide.alternateIntroAudio != null
        // Link types not listed below add nothing.
        introAudio?.links?.forEach { link ->
            when (link.type) {
                "note" -> {
                    // One entry per body part that has audio. rawIndex keeps the part's position,
                    // so skipped parts leave gaps in the indices.
                    slide.body!!.bodyParts!!.forEachIndexed { i, _ ->
                        slide.body!!.bodyParts!![i].audioFile?.let {
                            audioPaths.add(
                                PaddedAudioPath(
                                    basePath,
                                    it,
                                    audioText = null,
                                    delay = 200,
                                    rawIndex = i
                                )
                            )
                        }
                    }
                }
                "source", "understood" -> {
                    audioPaths.add(
                        PaddedAudioPath(
                            basePath = basePath,
                            audioFile = slide.line!!.understood!!.audioFile!!,
                            audioText = slide.line!!.understood!!.bodyParts?.joinBodyText()
                        )
                    )
                }
                "literal" -> {
                    audioPaths.add(
                        PaddedAudioPath(
                            basePath = basePath,
                            audioFile = slide.line!!.literal!!.audioFile!!,
                            audioText = slide.line!!.literal!!.bodyParts?.joinBodyText()
                        )
                    )
                }
                "conversation" -> {
                    // Every line gets an entry, even with an empty audio file. An empty file gets
                    // 1500 ms, so that entry acts as a pause.
                    slide.lines!!.forEachIndexed { i, _ ->
                        audioPaths.add(
                            PaddedAudioPath(
                                basePath = basePath,
                                audioFile = slide.lines!![i].target!!.audioFile!!,
                                audioText = slide.lines!![i].target!!.bodyParts?.joinBodyText(),
                                rawIndex = i,
                                delay = if (slide.lines!![i].target!!.audioFile!!.isEmpty()) 1500L else 500
                            )
                        )
                    }
                }
                "target" -> {
                    audioPaths.add(
                        PaddedAudioPath(
                            basePath = basePath,
                            audioFile = slide.line!!.target!!.audioFile!!,
                            audioText = slide.line!!.target!!.bodyParts?.joinBodyText()
                        )
                    )
                }
                "audio" -> {
                    audioPaths.add(
                        PaddedAudioPath(
                            basePath = if (alternateIntro) RLIntroAudio.RL_INTRO_AUDIO_BASE_PATH else basePath,
                            audioFile = link.audioPath!!,
                            audioText = link.text,
                            storedInAssets = alternateIntro
                        )
                    )
                }
            }
        }


        return audioPaths
    }

    /**
     * Build a list of the necessary [PaddedAudioPath]s for a [Slide] if the narrator
     * is not speaking
     *
     * @param slide The current [Slide]
     * @param basePath The path to the folder where the audio files are stored
     */
    private fun buildSlideTypeAudioPaths(slide: Slide, basePath: String): MutableList<PaddedAudioPath> {
        val audioPaths = mutableListOf<PaddedAudioPath>()

        when (slide.type) {
            "presentation" -> {
                // A 1500 ms silence comes before the target line.
                audioPaths.add(PaddedAudioPath(basePath = null, audioFile = null, audioText = null, delay = 1500L))

                audioPaths.add(
                    PaddedAudioPath(
                        basePath = basePath,
                        audioFile = slide.line!!.target!!.audioFile!!,
                        audioText = slide.line!!.target!!.bodyParts?.joinBodyText()
                    )
                )
            }
            "test" -> {
                audioPaths.add(PaddedAudioPath(basePath = null, audioFile = null, audioText = null, delay = 1500L))
            }
            "conversation" -> {
                slide.lines!!.forEachIndexed { i, _ ->
                    audioPaths.add(
                        PaddedAudioPath(
                            basePath = basePath,
                            audioFile = slide.lines!![i].target!!.audioFile!!,
                            audioText = slide.lines!![i].target!!.bodyParts?.joinBodyText(),
                            rawIndex = i,
                            delay = if (slide.lines!![i].target!!.audioFile!!.isEmpty()) 1500L else 500
                        )
                    )
                }
            }
            "note" -> {
                audioPaths.add(PaddedAudioPath(basePath = null, audioFile = null, audioText = null, delay = 1500L))
            }
        }

        // Slide types not listed above give an empty list.
        return audioPaths
    }

    /**
     * Builds and returns a list of [PaddedAudioPath]s for the given [Slide] based on
     * whether it's an narrator speaking slide or not, resulting in more/less audio paths
     */
    fun getAudioPathsFor(slide: Slide, narrator: Boolean, basePath: String, useAlternateIntroIfAvailable: Boolean): MutableList<PaddedAudioPath> =
        if (narrator) {
            buildNarratorAudioPaths(slide, basePath, useAlternateIntroIfAvailable)
        } else {
            buildSlideTypeAudioPaths(slide, basePath)
        }

    /**
     * Get the approximate expected duration of this non-narrator slide
     */
    fun calculateSlideDuration(slide: Slide, basePath: String): Long {
        // Base time to read the spoken text of the activity
        var time = 4000L
        // Leave a little more time for critical thinking slides
        if (slide.subtype == "critical_thinking") time += 2000L
        // Twice the target audio length is added to the base time.
        time += 2 * slide.line!!.target!!.getAudioDuration(basePath)
        return time
    }
}
