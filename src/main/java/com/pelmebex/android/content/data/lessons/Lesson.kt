package com.pelmebex.android.content.data.lessons

import com.fasterxml.jackson.core.type.TypeReference
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.lessons.Slide.TestSlideDisplayType
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Unit
import com.pelmebex.android.objectMapper
import java.util.Locale
import kotlin.random.Random

/**
 * A lesson parsed from its JSON file; a number of -1 marks the review lesson.
 */
class Lesson(
    number: Int,
    cumulativeNumber: Int,
    chapter: Chapter,
    unit: Unit,
    course: Course
) : LearningExercise(number, cumulativeNumber, chapter, unit, course) {

    /**
     * Lesson content files carry a "json-" prefix; for example, a base name "x" becomes "json-x".
     */
    override val jsonFileName: String
        get() = "json-" + super.jsonFileName

    /**
     * Built once, on first access. The assign methods below change these same cached Slide
     * objects, so later reads see their display types.
     */
    val slides: List<Slide> by lazy {
        val slideList = objectMapper.readTree(jsonContent)["slides"].let {
            objectMapper.convertValue<MutableList<Slide>>(it, object : TypeReference<MutableList<Slide>>() {})
        }
        // Review lessons only get cover and end slides; they get no alternate test types here.
        if (isReview) {
            ensureCoverAndEndSlides(slideList)
        } else {
            generateAlternateTestSlideTypes(slideList)
        }
        slideList
    }

    /**
     * Throws at construction if the chapter has no source name.
     */
    val sourceName = chapter.sourceName!!
    val isReview: Boolean
        get() = lessonNumber == -1


    /**
     * The list must not be empty, because first() and last() throw on an empty list. A missing
     * cover is inserted at index 0 and a missing end is appended, so a list holding both is left
     * as is.
     */
    fun ensureCoverAndEndSlides(slideList: MutableList<Slide>) {
        if (slideList.first().type != "lesson-cover") {
            slideList.add(0,Slide("lesson-cover", null, null, null, null, null, null))
        }
        if (slideList.last().type != "lesson-end") {
            slideList.add(Slide("lesson-end", null, null, null, null, null, null))
        }
    }

    /**
     * Assigns alternate display types (listening or reading) to test slides grouped by content
     * reference. Each assigned slide also gets an introductory audio cue matching its type.
     *
     * In each group the first test slide and slides with a listed subtype are skipped. The first
     * eligible slide gets a random type and the next eligible slide gets the other type.
     */

    private fun generateAlternateTestSlideTypes(slideList: MutableList<Slide>) {
        // Groups keep the order in which their slides appear. Slides without a line fall under the
        // null key and are skipped below.
        val testSlidesByContentRef = slideList.asSequence().filter { it.type == "test" }.groupBy {
            it.line?.contentRef
        }
        val introAudios = RLIntroAudio.forLanguageCode(sourceDialectLocale)
        for (contentRef in testSlidesByContentRef.keys) {
            if (contentRef != null) {
                val slides = testSlidesByContentRef[contentRef] ?: continue
                // generate at least one reading and listening slides
                var hasAtLeastOneAlternateListeningAlready = false
                var hasAtLeastOneAlternateReadingAlready = false
                // At most two slides per group get an alternate type, because the loop breaks
                // after the second one. If a group has only one eligible slide, it gets just the
                // random type.
                for (index in slides.indices) {
                    // not the first test slide and not a slide with a listed subtype
                    if (index != 0 && slides[index].subtype !in Slide.subtypes) {
                        val slide = slides[index]
                        if (hasAtLeastOneAlternateReadingAlready.not() && hasAtLeastOneAlternateListeningAlready.not()) {
                            if (Random.nextBoolean()) {
                                slide.testSlideDisplayType = Slide.TestSlideDisplayType.READING
                                slide.alternateIntroAudio =
                                    introAudios.readingIntroAudio.random() // reading cue
                                hasAtLeastOneAlternateReadingAlready = true
                            } else {
                                slide.testSlideDisplayType = Slide.TestSlideDisplayType.LISTENING
                                slide.alternateIntroAudio =
                                    introAudios.listeningIntroAudio.random() // listening cue
                                hasAtLeastOneAlternateListeningAlready = true
                            }
                        } else {
                            // The first alternate slide was reading, so the next one is listening.
                            if (hasAtLeastOneAlternateListeningAlready.not()) {
                                slide.testSlideDisplayType =
                                    Slide.TestSlideDisplayType.LISTENING
                                slide.alternateIntroAudio =
                                    introAudios.listeningIntroAudio.random() // listening cue
                                break
                            }
                            // The first alternate slide was listening, so the next one is reading.
                            if (hasAtLeastOneAlternateReadingAlready.not()) {
                                slide.testSlideDisplayType =
                                    Slide.TestSlideDisplayType.READING
                                slide.alternateIntroAudio =
                                    introAudios.readingIntroAudio.random() // reading cue
                                break

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Assign a single display type if only one is found.
     */
    private fun assignSingleDisplayType(slideType: TestSlideDisplayType) {
        val introAudios = RLIntroAudio.forLanguageCode(sourceDialectLocale)
        when (slideType) {
            TestSlideDisplayType.NONE -> {
                slides.filter { it.type == "test" }.forEach {
                    it.testSlideDisplayType = TestSlideDisplayType.NONE
                    it.alternateIntroAudio = null
                }
            }
            TestSlideDisplayType.READING -> {
                slides.filter { it.type == "test" }.forEach {
                    it.testSlideDisplayType = TestSlideDisplayType.READING
                    it.alternateIntroAudio =
                        introAudios.readingIntroAudio.random()
                }
            }
            TestSlideDisplayType.LISTENING -> {
                slides.filter { it.type == "test" }.forEach {
                    it.testSlideDisplayType = TestSlideDisplayType.LISTENING
                    it.alternateIntroAudio =
                        introAudios.listeningIntroAudio.random()
                }
            }
        }
    }

    /**
     * Assign three different display types.
     */
    private fun assignThreeDisplayTypes(slideTypeSet: Set<TestSlideDisplayType>) {
        // Consecutive test slides never get the same type. The pool never holds the type just
        // assigned. Example with {A,B,C}: slides 1 to 3 take all three, say A B C. The pool
        // refills with {A,B} and C is held back. Slide 4 takes A, and C returns to the pool as
        // [B,C].
        val introAudios = RLIntroAudio.forLanguageCode(sourceDialectLocale)

        // holder for the pool of alternate slide types to pull from
        val slideTypeList: MutableList<TestSlideDisplayType> =
            slideTypeSet.toMutableList()
        // hold the previous slide type so we can add it back to the pool
        var previousSlideType: TestSlideDisplayType? = null
        slides.filter { it.type == "test" }.forEach {
            // pull a random slide type from the list
            val alternateSlideType = slideTypeList.random()
            // remove the selected from the pool:
            slideTypeList.remove(alternateSlideType)
            // add in the previous slide type if there is one (only here after the first pass)
            if (previousSlideType != null) {
                // add in the previous slide type
                slideTypeList.add(previousSlideType!!)
                // after we pass the first time, the pool should be of size 2 so we clear the
                // previous slide holder out
                previousSlideType = null
            }
            // if we have popped all the slide type, reset the pool originally assigned
            // and keep the previous slide
            if (slideTypeList.isEmpty()) {
                // Refilling to two entries keeps the pool from being empty at the next random()
                // call.
                slideTypeList.clear()
                slideTypeList.addAll(slideTypeSet.minus(alternateSlideType))
                // set the previous slide type to the slide type selected this time so that
                // it we add it back in the pool in the next pass
                previousSlideType = alternateSlideType
            }
            it.testSlideDisplayType = alternateSlideType
            // Assign the audio based on the selected slide type.
            it.alternateIntroAudio = when (alternateSlideType) {
                TestSlideDisplayType.NONE -> null
                TestSlideDisplayType.READING -> introAudios.readingIntroAudio.random()
                TestSlideDisplayType.LISTENING -> introAudios.listeningIntroAudio.random()
            }
        }
    }

    /**
     * Assign each test slide one of two display types at random.
     */
    private fun assignTwoDisplayTypes(slideTypeSet: Set<TestSlideDisplayType>) {
        val introAudios = RLIntroAudio.forLanguageCode(sourceDialectLocale)
        slides.filter { it.type == "test" }
            .forEach {
                it.testSlideDisplayType = slideTypeSet.random()
                when(it.testSlideDisplayType){
                    TestSlideDisplayType.NONE -> it.alternateIntroAudio = null
                    TestSlideDisplayType.READING -> it.alternateIntroAudio =
                        introAudios.readingIntroAudio.random()
                    TestSlideDisplayType.LISTENING -> it.alternateIntroAudio =
                        introAudios.listeningIntroAudio.random()
                }
            }
    }

    /**
     * Set sizes other than 1, 2 or 3 leave the slides unchanged; an empty set does nothing.
     * Reading slides here triggers the lazy parse first, and these assignments then overwrite the
     * alternates made there.
     */
    fun assignTestSlideDisplayTypes(slideTypeSet: Set<TestSlideDisplayType>) {
        when (slideTypeSet.size) {
            // if only one type is determined, assign those to all test slides
            1 -> {
                assignSingleDisplayType(slideTypeSet.first())
            }
            // 2 different slide types are determined, assign one of them to each test slide at random
            2 -> {
                assignTwoDisplayTypes(slideTypeSet)
            }
            // 3 different slide types are determined, cycle through the pool of types
            3 -> {
                assignThreeDisplayTypes(slideTypeSet)
            }
        }
    }

    public override fun getFileName(extension: String?): String {
        // Locale.US keeps the digits ASCII. %03d pads to at least three digits, so 7 gives
        // "lesson-007" and 1234 gives "lesson-1234".
        var fileName = if (isReview) "review" else String.format(Locale.US, "lesson-%03d", lessonNumber)
        if (extension != null) {
            // Example: "lesson-007" with "json" gives "lesson-007.json", and a review gives
            // "review.json".
            fileName = String.format(Locale.US, "%s.%s", fileName, extension)
        }
        return fileName
    }

    /**
     * 1 marks a review and 0 a regular lesson.
     */
    override val exerciseType: Int
        get() = if (isReview) 1 else 0

    override val slideCount: Int
        get() = slides.size

    companion object
}
