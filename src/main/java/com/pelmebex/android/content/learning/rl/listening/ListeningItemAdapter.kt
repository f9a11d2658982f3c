/*
 * Shows a listening passage in a RecyclerView as a header row, one row per passage line and a
 * footer row, and keeps those rows in step with audio playback. Adapter positions 1..n map to
 * `listeningItems[position - 1]` and `passageLines[position - 1]`, and the playback state they
 * share lives in `RLActivityVM`. In that view model, `repeatCount` is the current line,
 * `selectedIndex` the line picked for single playback, `selectedItems` the lines whose text is
 * revealed, and `pageLiveData` the playing position, with -1 meaning nothing plays.
 * `onAttachedToRecyclerView` must run before any counting or binding, because it sets
 * `passageLines` and `llm`, then registers the LiveData observers and the audio listener. Those
 * callbacks move `repeatCount`, rebind the affected rows and scroll, and `onBindViewHolder` reads
 * the shared state to set visibility and to start single-line audio.
 */
package com.pelmebex.android.content.learning.rl.listening

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.PassageVocab
import com.pelmebex.android.content.data.rl.RLDataUtil
import com.pelmebex.android.content.data.rl.RLPassage
import com.pelmebex.android.content.learning.LessonService
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.content.learning.review.RLActivityVM
import com.pelmebex.android.databinding.ItemListeningBinding
import com.pelmebex.android.databinding.ItemRlFooterBinding
import com.pelmebex.android.databinding.ItemRlHeaderBinding
import com.pelmebex.android.ui.spans.MangoLinearLayoutManager
import com.pelmebex.android.ui.spans.RLLinkMovementMethod
import com.pelmebex.android.ui.util.leadingDigitCount
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

class ListeningItemAdapter(
        private val rlPassage: RLPassage,
        val rlActivityVM: RLActivityVM,
        val fragment: RLListeningQuestionFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes: position 0 is always HEADER, the last position is always FOOTER, and every
     * position in between is CONTENT.
     */
    companion object {
        const val HEADER = 2
        const val FOOTER = 1
        const val CONTENT = 0
    }

    /**
     * Set in onAttachedToRecyclerView; the line at index i appears at adapter position i + 1 and
     * is backed by `listeningItems[i]`.
     */
    private lateinit var passageLines: List<RLDataUtil.LineExtended>

    private lateinit var vocabs: List<PassageVocab>

    init {
        // Ids are simply positions (see getItemId), which stay stable because rows are never
        // inserted or removed.
        setHasStableIds(true)
        MangoApp.mangoAppComponent.injectListeningItemAdapter(this)
    }

    /**
     * Assigned on attach and used for the instant jumps in scrollToIndex and onPlaybackChanged.
     */
    lateinit var rv: RecyclerView

    /**
     * Builds each ListeningItem's text in line order and emits that line's index once it is done,
     * then completes. An exception thrown by any buildText ends the stream through onError instead
     * of escaping the emitter. It walks `passageLines.indices`, so `listeningItems` must already
     * hold one item per line, which initItemsIfEmpty guarantees before loadPhonetics subscribes.
     */
    private fun buildPhoneticObservable(binding: ItemListeningBinding): Observable<Int> {
        return Observable.create { emitter: ObservableEmitter<Int> ->
            try {
                for (index in passageLines.indices) {
                    rlActivityVM.listeningItems[index].buildText(fragment.requireContext(), binding)
                    emitter.onNext(index)
                }
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    /**
     * Created on attach and used by scrollToIndex for the animated scrolls.
     */
    private lateinit var llm: MangoLinearLayoutManager

    /**
     * Fills `listeningItems` with one ListeningItem per passage line, numbered from 1 through the
     * pre-increment (the third line gets 3). It returns true only when it filled the list; a list
     * that already has items, for example from a view model that outlived the view, is left as is
     * and gives false.
     */
    private fun initItemsIfEmpty(): Boolean {
        var initialized = false
        if (rlActivityVM.listeningItems.isEmpty()) {
            var index = 0
            for (passageLine in this.passageLines) {
                rlActivityVM.listeningItems.add(ListeningItem(passageLine, ++index))
            }
            initialized = true
        }
        return initialized
    }

    /**
     * Applies the subheading appearance and the given color only to the first
     * `leadingDigitCount()` characters of the text; if that count is 3, characters 0–2 are styled
     * and the rest keeps the view's style.
     */
    private fun createColoredSpan(@ColorRes textColorResId: Int, originalText: String): SpannableString {
        val boldLength = originalText.leadingDigitCount()
        val summaryString = SpannableString(originalText)
        summaryString.setSpan(
                TextAppearanceSpan(fragment.context, R.style.TextAppearance_Subheading),
                0,
                boldLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Color the bold portion using the color resource passed in
        summaryString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), textColorResId)),
                0,
                boldLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return summaryString
    }

    /**
     * Observers are bound to the fragment's lifecycle, so they stop with it; the first two expect
     * non-null values. Called once, from onAttachedToRecyclerView.
     */
    private fun observeViewModel() {
        rlActivityVM.countLiveData.observe(fragment, Observer { onCurrentIndexChanged(it!!) })
        rlActivityVM.readingLiveData.observe(fragment, Observer { onPlaybackChanged(it!!) })
        rlActivityVM.listeningLiveData.observe(fragment, Observer { movePrevious(it) })
        rlActivityVM.practiceLiveData.observe(fragment, Observer { moveNext(it) })
        rlActivityVM.modeLiveData.observe(fragment, Observer { applyPlayingAll(it) })
        rlActivityVM.serviceConnectedLiveData.observe(fragment, Observer { resumeAudio(it) })
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Two extra rows for the header and footer: 5 lines give 7 items, with the footer at position
     * 6.
     */
    override fun getItemCount(): Int = passageLines.size + 2

    /**
     * With no lines itemCount is 2, so position 1 is matched by the footer branch.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> HEADER
        itemCount - 1 -> FOOTER
        else -> CONTENT
    }

    /**
     * Called from every VH init, but only the first call made while `listeningItems` is empty
     * creates the items and starts the background build; later holders skip it.
     */
    fun loadPhonetics(binding: ItemListeningBinding) {
        if (rlActivityVM.listeningItems.isEmpty() && initItemsIfEmpty()) {
            // The text building runs on the io scheduler; each buildText stores its result in its
            // own ListeningItem, so emitted values are not consumed here.
            buildPhoneticObservable(binding).subscribeOn(Schedulers.io()).subscribe()
        }
    }

    fun scrollToIndex(oldIndex: Int, index: Int) {
        if (index == 1 || oldIndex > index) {
            if (index <= 1 && oldIndex - index >= 9 && (rlActivityVM.playingAll.value == true || rlActivityVM.practiceLiveData.value == true)) {
                rv.scrollToPosition(index - 1)
            } else {
                llm.smoothScrollToPosition(rv, RecyclerView.State(), index - 1)
            }
        } else {
            // Moving forward.
            if (index - oldIndex >= 9 && rlActivityVM.playingAll.value == true) {
                rv.scrollToPosition(index + 1)
            } else {
                llm.smoothScrollToPosition(rv, RecyclerView.State(), index + 1)
            }
        }
    }

    /**
     * Order matters: `passageLines` and `llm` must be set before observeViewModel, because
     * observers registered while the fragment is started receive the current value at once, and
     * their handlers read both. The `!!` throws if no extended lines are produced.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        vocabs = rlPassage.vocabs

        this.rv = recyclerView
        this.llm = MangoLinearLayoutManager(fragment.context, 100f)
        this.passageLines = RLDataUtil(rlPassage).getExtendedLines()!!

        rv.layoutManager = llm
        fragment.binding.rlBottomBar.currentIndex = 1
        rlActivityVM.scoreLiveData.value = passageLines.size
        rlActivityVM.timerLiveData.value = rlActivityVM.repeatCount
        rlActivityVM.pageLiveData.value = -1
        rlActivityVM.modeLiveData.value = false
        setAudioListener()
        observeViewModel()
    }

    /**
     * Creating a VH also runs its init, which calls loadPhonetics with the new binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FOOTER -> {
                FooterVH(
                        DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.item_rl_footer,
                                parent,
                                false
                        )
                )
            }
            HEADER -> {
                HeaderVH(
                        DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.item_rl_header,
                                parent,
                                false
                        )
                )
            }
            else -> VH(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_listening,
                            parent,
                            false
                    ),
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is HeaderVH -> {
                // The header's three texts show the passage's total, unique and new word counts,
                // each with its leading number styled by createColoredSpan.
                holder.binding.wordsText.text = createColoredSpan(
                        R.color.newTextColorPrimary,
                        holder.itemView.context.getString(R.string.rl_words, rlPassage.totalWords)
                )

                holder.binding.uniqueText.text = createColoredSpan(
                        R.color.newTextColorPrimary,
                        holder.itemView.context.getString(R.string.rl_unique, rlPassage.uniqueWords)
                )

                // The new-words count is shown in blue.
                holder.binding.newText.text = createColoredSpan(
                        R.color.blue,
                        holder.itemView.context.getString(R.string.rl_new, rlPassage.vocabs.size)
                )

                setupHeaderListeners(holder, position)

            }

            holder is FooterVH -> {
                holder.binding.answerButton.setOnClickListener { onVocabClick(it) }
            }

            // Content rows read `listeningItems[position - 1]`, while `selectedItems` is indexed
            // by the adapter position itself.
            holder is VH -> {
                setupLineListeners(holder, position)
                holder.binding.vm = RLItemVM
                holder.binding.item = rlActivityVM.listeningItems[position - 1]
                holder.binding.item!!.playingAll = rlActivityVM.playingAll.value!!

                // Sized lines + 1 so adapter positions 1..n index it directly and index 0 goes
                // unused; 5 lines give a BooleanArray of 6.
                if (rlActivityVM.selectedItems.isEmpty())
                    rlActivityVM.selectedItems = BooleanArray(passageLines.size + 1)

                // A revealed line shows its text with the speaker button tinted blue. A hidden
                // line shows the phonetic hint, and the player is INVISIBLE rather than GONE so it
                // keeps its space for later animation.
                if (rlActivityVM.selectedItems[position]) {
                    holder.binding.speakerButton.setColorFilter(ContextCompat.getColor(holder.binding.root.context, R.color.blue))
                    holder.binding.lineText.visibility = View.VISIBLE
                    holder.binding.phoneticPlayer.visibility = View.GONE
                    holder.binding.phoneticHint.visibility = View.GONE
                    holder.binding.speakerIcon.visibility = View.GONE
                } else {
                    holder.binding.speakerButton.setColorFilter(ContextCompat.getColor(holder.binding.root.context, R.color.newTextColorPrimary))
                    holder.binding.phoneticPlayer.visibility = View.INVISIBLE
                    holder.binding.phoneticHint.visibility = View.VISIBLE
                    holder.binding.lineText.visibility = View.GONE

                    // The speaker icon is only turned on when the passage has more than one
                    // speaker.
                    if (rlPassage.uniqueSpeakers.size > 1) {
                        holder.binding.speakerIcon.visibility = View.VISIBLE
                    }
                }

                // The row picked for single playback becomes the current line, and the rebind that
                // onItemClick triggers is what starts its audio.
                if (position == rlActivityVM.selectedIndex) {
                    rlActivityVM.repeatCount = position
                    var canPlay = true
                    if (rlActivityVM.playingAll.value == false) {
                        val audio = passageLines[position - 1].line.audio

                        // When lastIndex equals this position, the rebind came from
                        // toggleLineSelection while audio played, so the playback already running
                        // is left alone.
                        if (position == rlActivityVM.lastIndex) {
                            // lastIndex is set by toggleLineSelection while this line is playing, so
                            // revealing or hiding its text rebinds it without restarting its audio.
                        } else if (audio != null && !audio.isBlank() && rlActivityVM.modeLiveData.value == false) {
                            // The fragment's result decides whether the line counts as playing;
                            // the bottom bar stays disabled until resetLineSelection enables it
                            // again.
                            canPlay = fragment.playAudioFromPopup(position)
                            if (canPlay) fragment.binding.rlBottomBar.isEnabled = false
                        } else {
                            // A line with no audio, or with playback blocked by mode,
                            // shows an error, and pageLiveData goes back to -1 to show nothing is
                            // playing.
                            Toast.makeText(holder.binding.root.context, holder.binding.root.context.getText(R.string.server_error_has_occurred), Toast.LENGTH_SHORT).show()
                            rlActivityVM.pageLiveData.value = -1
                            canPlay = false
                        }
                    }

                    // Only in single-line mode is the playing position recorded. The phonetic
                    // player starts animating in a post, once the row has been laid out, and only
                    // when the line's text is hidden.
                    if (canPlay) {
                        if (rlActivityVM.playingAll.value == false) {
                            rlActivityVM.pageLiveData.value = position
                            holder.binding.item?.playingPosition = position
                        }
                        if (!rlActivityVM.selectedItems[position]) {
                            holder.binding.phoneticPlayer.visibility = View.VISIBLE
                            holder.binding.phoneticPlayer.post { recycleBinding(holder) }
                            holder.binding.phoneticHint.visibility = View.GONE
                        }
                    }
                } else if (!rlActivityVM.selectedItems[position] && holder.binding.phoneticPlayer.isAnimating) {
                    holder.binding.phoneticPlayer.cancelAnimation()
                    holder.binding.phoneticPlayer.visibility = View.INVISIBLE
                }

                // Cleared after every content bind, so the skip at the lastIndex check applies to
                // a single rebind only.
                rlActivityVM.lastIndex = -1

                val contentDescription = holder.itemView.context.getString(R.string.cd_line_number, position)

                // The current line gets the indicator and a content description starting with the
                // selected label, and its number goes to timerLiveData.
                if (position == rlActivityVM.repeatCount) {
                    rlActivityVM.timerLiveData.value = rlActivityVM.repeatCount
                    holder.binding.selectedIndicator.visibility = View.VISIBLE
                    // Prepend the selected label to the line's content description for accessibility.
                    holder.binding.lineRow.contentDescription =
                            holder.itemView.context.getString(R.string.cd_selected) + contentDescription
                } else {
                    holder.binding.selectedIndicator.visibility = View.GONE
                    holder.binding.lineRow.contentDescription = contentDescription
                }
            }
        }
    }

    /**
     * Listeners are set again on every bind and capture the position of that bind.
     */
    private fun setupLineListeners(holder: VH, position: Int) {
        holder.binding.speakerButton.setOnClickListener { toggleLineSelection(position, it) }
        holder.binding.lineButton.setOnClickListener { lineClicked(position, it) }
    }

    /**
     * Both header controls lead to requestPlayback.
     */
    private fun setupHeaderListeners(holder: HeaderVH, position: Int) {
        holder.binding.newIcon.setOnClickListener { onSpeakerClicked(it) }
        holder.binding.newText.setOnClickListener { onPlayClicked(it) }
    }

    /**
     * Tapping the selected line deselects it and stops its audio. Tapping another line first
     * clears the old selection, then selects the new one only outside play-all. Example: with
     * selectedIndex 3, tapping 5 resets and rebinds row 3, sets selectedIndex and the bar to 5,
     * and rebinds row 5, whose bind starts its audio.
     */
    private fun onItemClick(view: View, position: Int) {
        // Clear the previously current line.
        if (rlActivityVM.repeatCount != position) {
            // Setting `repeatCount` to -1 hides the old row's indicator on rebind; binding the
            // newly selected row then sets `repeatCount` again.
            val lastIndex = rlActivityVM.repeatCount
            rlActivityVM.repeatCount = -1
            notifyItemChanged(lastIndex)
        }

        if (rlActivityVM.selectedIndex == position) {
            rlActivityVM.selectedIndex = -1
            resetLineSelection(position)
            notifyItemChanged(position)
        } else {
            if (rlActivityVM.selectedIndex > -1) {
                resetLineSelection(rlActivityVM.selectedIndex)
                notifyItemChanged(rlActivityVM.selectedIndex)
            }
            if (rlActivityVM.playingAll.value == false) {
                rlActivityVM.selectedIndex = position
                fragment.binding.rlBottomBar.currentIndex = rlActivityVM.selectedIndex
                notifyItemChanged(rlActivityVM.selectedIndex)
            }
        }
    }

    /**
     * The service is stopped only when countLiveData is 1, with null treated as 0; closeLiveData
     * is set to true in every case.
     */
    private fun requestPlayback() {
        when (rlActivityVM.countLiveData.value ?: 0) {
            1 -> {
                // Stop the audio and reset the playing count
                fragment.stopLessonService()

                rlActivityVM.countLiveData.value = -1
                if (rlActivityVM.selectedIndex > -1) {
                    // Deselect the selected line and refresh it
                    val oldIndex = rlActivityVM.selectedIndex
                    rlActivityVM.selectedIndex = -1
                    notifyItemChanged(oldIndex)
                }
            }
        }
        rlActivityVM.closeLiveData.value = true
    }

    private fun onSpeakerClicked(view: View) {
        requestPlayback()
    }

    /**
     * The footer's answer button only asks the view model to show the popup.
     */
    private fun onVocabClick(view: View) {
        rlActivityVM.showPopupLiveData.value = true
    }

    private fun onPlayClicked(view: View) {
        requestPlayback()
    }

    private fun lineClicked(position: Int, view: View) {
        onItemClick(view, position)
    }

    /**
     * Flips whether the line's text is revealed. While something plays (pageLiveData not -1),
     * lastIndex is set first so the rebind does not restart audio.
     */
    private fun toggleLineSelection(position: Int, view: View) {
        if (rlActivityVM.pageLiveData.value == null || rlActivityVM.pageLiveData.value != -1)
            rlActivityVM.lastIndex = position
        if (rlActivityVM.selectedItems.get(position)) {
            rlActivityVM.selectedItems.set(position, false)
            notifyItemChanged(position)
        } else {
            rlActivityVM.selectedItems.set(position, true)
            notifyItemChanged(position)
        }
    }

    /**
     * Acts only when the given position is the line now playing: it stops the service, marks
     * nothing as playing, clears that item's playingPosition (index position - 1) and enables the
     * bottom bar again.
     */
    private fun resetLineSelection(position: Int) {
        if (rlActivityVM.pageLiveData.value != null && rlActivityVM.pageLiveData.value == position) {
            fragment.stopLessonService()
            rlActivityVM.pageLiveData.value = -1
            rlActivityVM.listeningItems[position - 1].playingPosition = -1
            fragment.binding.rlBottomBar.setEnabled(true)
        }
    }

    /**
     * Only called from the content-row path of onBindViewHolder, so the holder is a VH.
     */
    private fun recycleBinding(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        val binding = (holder as VH).binding
        binding.phoneticPlayer.playAnimation()
    }

    private fun movePrevious(value: Boolean?) {
        if (value == true && rlActivityVM.playingAll.value == false) {
            val oldIndex: Int = rlActivityVM.repeatCount
            if (rlActivityVM.repeatCount > 1) {
                rlActivityVM.repeatCount--
                fragment.binding.rlBottomBar.currentIndex = rlActivityVM.repeatCount
                notifyItemChanged(rlActivityVM.repeatCount + 1)
            } else {
                rlActivityVM.repeatCount = passageLines.size - 0
                fragment.binding.rlBottomBar.currentIndex = rlActivityVM.repeatCount
                notifyItemChanged(1)
            }
            notifyItemChanged(rlActivityVM.repeatCount)
            scrollToIndex(oldIndex, rlActivityVM.repeatCount)
        }
    }

    private fun moveNext(value: Boolean?) {
        if (value == true && rlActivityVM.playingAll.value == false) {
            val oldIndex: Int = rlActivityVM.repeatCount
            if (rlActivityVM.repeatCount < passageLines.size) {
                rlActivityVM.repeatCount++
                notifyItemChanged(rlActivityVM.repeatCount - 1)
            } else {
                rlActivityVM.repeatCount = 1
                notifyItemChanged(passageLines.size)
            }
            notifyItemChanged(rlActivityVM.repeatCount)
            fragment.binding.rlBottomBar.currentIndex = rlActivityVM.repeatCount
            scrollToIndex(oldIndex, rlActivityVM.repeatCount)
        }
    }

    /**
     * The audio listener is registered again each time serviceConnectedLiveData becomes true.
     */
    private fun resumeAudio(value: Boolean?) {
        if (value == true)
            // A true value on serviceConnectedLiveData registers the audio listener again.
            setAudioListener()
    }

    /**
     * The argument is ignored in favour of modeLiveData's current value. When the mode is on,
     * `finished` is flipped and copied into every `selectedItems` entry, so all lines are revealed
     * or all hidden. Turning the mode off here re-enters this observer, which then finds it false
     * and does nothing.
     */
    private fun applyPlayingAll(value: Boolean?) {
        if (rlActivityVM.modeLiveData.value == true) {
            rlActivityVM.finished = !rlActivityVM.finished
            for (i in 0..rlActivityVM.selectedItems.size - 1) {
                rlActivityVM.selectedItems[i] = rlActivityVM.finished
            }
            notifyDataSetChanged()
            if (!rlActivityVM.hasProgress()) {
                rlActivityVM.modeLiveData.value = false
            }
        }
    }

    /**
     * 0 comes from onSequenceFinished and -1 from the stop paths; either clears the single-line
     * selection, but only when a line is selected.
     */
    private fun onCurrentIndexChanged(integer: Int) {
        if (integer == 0 || integer == -1) {
            if (rlActivityVM.selectedIndex != -1) {
                val lastIndex = rlActivityVM.selectedIndex
                rlActivityVM.selectedIndex = -1

                if (rlActivityVM.playingAll.value == true) {
                    notifyDataSetChanged()
                } else {
                    // Clear the playing position on the current item
                    if (rlActivityVM.pageLiveData.value == null || rlActivityVM.pageLiveData.value != -1) {
                        // The playing line is read from pageLiveData: if it is 4,
                        // `listeningItems[3]` loses its playing position.
                        rlActivityVM.listeningItems[rlActivityVM.pageLiveData.value!! - 1].playingPosition = -1
                        notifyItemChanged(lastIndex)
                        notifyItemChanged(rlActivityVM.repeatCount)
                    }
                }
                rlActivityVM.pageLiveData.value = -1
                if (rlActivityVM.playingAll.value == true) {
                    rlActivityVM.playingAll.value = false
                }
                // Leaves play-all and the mode, then tells the bottom bar that playback paused or
                // stopped.
                rlActivityVM.modeLiveData.value = false
                // Audio stopped, so leave the play-all state
                fragment.binding.rlBottomBar.doOnPauseOrStop.invoke()
            }
        }
    }

    private fun onPlaybackChanged(value: Boolean) {
        if (value) {
            if (rlActivityVM.repeatCount < 1) {
                rlActivityVM.repeatCount = 1
                rv.layoutManager!!.scrollToPosition(rlActivityVM.repeatCount)
            }
            rlActivityVM.playingAll.value = fragment.stopPlaybackForPopup()
            if (rlActivityVM.playingAll.value == true) {
                rlActivityVM.selectedIndex = rlActivityVM.repeatCount
                notifyDataSetChanged()

                fragment.binding.rlBottomBar.doOnPlay.invoke()
            }
        } else {
            fragment.stopLessonService()
            rlActivityVM.countLiveData.value = -1
            notifyDataSetChanged()
            fragment.binding.rlBottomBar.doOnPauseOrStop.invoke()
        }
    }

    inner class VH(val binding: ItemListeningBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The movement method's callback records this holder's adapter position as the view
            // model's currentIndex.
            binding.lineText.movementMethod = RLLinkMovementMethod(rlActivityVM, binding.phoneticholder, {
                rlActivityVM.currentIndex = adapterPosition
            })
            // For the first holder created, this binding is the one passed to every buildText
            // call.
            loadPhonetics(binding)
        }
    }

    inner class HeaderVH(val binding: ItemRlHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    inner class FooterVH(val binding: ItemRlFooterBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Registers the listener on the RLActivity's lessonService when one exists; it runs on attach
     * and again after each reconnection.
     */
    fun setAudioListener() {
        (fragment.requireActivity() as RLActivity).lessonService?.setAudioListener(object : LessonService.AudioListener {
            override fun onSequenceLoaded(size: Int, maxPositionForCurrentAudioSequence: Int) {
                // Initialize the bottom bar for the loaded sequence
                fragment.binding.rlBottomBar.maxIndex = size
                fragment.binding.rlBottomBar.setProgressMax(maxPositionForCurrentAudioSequence)
                fragment.enableAudioProgressUpdates()
                if (rlActivityVM.repeatCount > 1 && !fragment.seekPlaybackIfReady(rlActivityVM.repeatCount - 1)) {
                    val old = rlActivityVM.repeatCount
                    rlActivityVM.repeatCount = 1
                    notifyItemChanged(old)
                    notifyItemChanged(rlActivityVM.repeatCount)
                    fragment.binding.rlBottomBar.currentIndex = rlActivityVM.repeatCount
                }
            }

            // Clearing the keep-screen-on flag and setting countLiveData to 0 runs
            // onCurrentIndexChanged's cleanup; pageLiveData turns 0 only when it was not already
            // -1.
            override fun onSequenceFinished() {
                fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                rlActivityVM.countLiveData.value = 0
                if (rlActivityVM.pageLiveData.value == null || rlActivityVM.pageLiveData.value != -1) rlActivityVM.pageLiveData.value = 0
                rlActivityVM.coreExercise?.onAudioStopped()
            }

            override fun onAudioIndexChanged(index: Int) {
                val oldIndex = rlActivityVM.repeatCount
                // The service index is 0-based, so index 2 becomes line and adapter position 3.
                rlActivityVM.repeatCount = index + 1
                notifyItemChanged(oldIndex)
                notifyItemChanged(rlActivityVM.repeatCount)
                scrollToIndex(oldIndex, rlActivityVM.repeatCount)
                fragment.binding.rlBottomBar.currentIndex = rlActivityVM.repeatCount
                rlActivityVM.coreExercise?.onAudioStopped()

            }

            override fun onSequenceAdvanced() {
            }

            // Only during play-all do the current and selected lines follow the spoken index; the
            // text is not used, and onAudioStarted is reported in every case.
            override fun onSpeechText(index: Int, text: String?) {
                if (rlActivityVM.playingAll.value == true) {
                    val oldIndex = rlActivityVM.repeatCount
                    rlActivityVM.repeatCount = index + 1
                    rlActivityVM.selectedIndex = rlActivityVM.repeatCount
                    notifyItemChanged(oldIndex)
                    scrollToIndex(oldIndex, rlActivityVM.repeatCount)
                    fragment.binding.rlBottomBar.currentIndex = rlActivityVM.repeatCount
                    notifyItemChanged(rlActivityVM.repeatCount)
                }

                rlActivityVM.coreExercise?.onAudioStarted()
            }
        })
    }
}
