package com.pelmebex.android.stats.model

import android.util.SparseArray
import java.util.Collections

object ArrayUtils {

    fun <T> randomSample(array: List<T>, n: Int): ArrayList<T> {
        val len = array.size
        // When n reaches the list size, every item comes back shuffled, so the result can be
        // shorter than n.
        return if (n >= len) {
            val arr = ArrayList(array)
            Collections.shuffle(arr)
            arr
        } else {
            val out = ArrayList<T>()
            // Fills from the last n indexes, with j drawn from 0..i. Items are matched by equals,
            // so equal values in the input count as already chosen.
            for (i in len - n until len) {
                val j = Math.floor(Math.random() * (i + 1)).toInt()
                // Don't choose the same element twice:
                if (out.indexOf(array[j]) != -1) {
                    out.add(array[i])
                } else {
                    out.add(array[j])
                }
            }
            out
        }
    }

    /**
     * Picks n items without replacement, weighted by [getWeight], using a tree of weight sums.
     */
    fun <T> weightedRandomSample(array: List<T>,
                                           n: Int,
                                           getWeight: (item: T) -> Int): ArrayList<T> {
        val len = array.size
        if (n >= len) {
            val arr = ArrayList(array)
            Collections.shuffle(arr)
            return arr
        }
        val tree = SparseArray<WeightedNode<T>>()
        // array is 0-based, tree is 1-based
        for (i in 1..len) {
            val value = array[i-1]
            tree.put(i, WeightedNode(value, getWeight(value)))
        }
        // now sum up the weights above each node larger than one
        var i = len
        // The parent of node i is i shr 1. Afterwards each node holds its own weight plus both
        // subtrees. With five items, node 2 sums nodes 2, 4 and 5.
        while (i >= 2) {
            val node = tree[i shr 1]
            node.remainingWeight += tree[i].remainingWeight
            --i
        }
        val out = ArrayList<T>()
        var remainingItems = n
        while (remainingItems-- > 0) {
            // at this point tree[1] is the root, and remainingWeight is the sum of the
            // whole tree. Now let's draw a random number
            var z = Math.random() * tree[1].remainingWeight

            // and walk down the tree to find the corresponding item
            i = 1
            // Past this node's own weight, step to the left child 2i, and past the left subtree as
            // well, to 2i+1.
            while (z >= tree[i].weight) {
                z -= tree[i].weight
                i = i shl 1
                if (z >= tree[i].remainingWeight) {
                    z -= tree[i].remainingWeight
                    ++i
                }
            }

            out.add(tree[i].value)
            val zw = tree[i].weight
            // and remove the selected item by setting its weight to zero.
            tree[i].weight = 0
            // now update sums of the upper levels
            var j = i
            while (j > 0) {
                val n = tree[j]
                n.remainingWeight -= zw
                j = j shr 1
            }
        }
        return out
    }
}
