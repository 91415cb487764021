// Stand-in for com.transferwise:sequencelayout (SequenceAdapter), which no registry here serves.
// Written from OrderStatusAdapter: getCount, getItem and bindView(SequenceStep, item).
package com.transferwise.sequencelayout

/** Supplies the items of a [SequenceLayout]; each item is drawn by binding it to one [SequenceStep]. */
abstract class SequenceAdapter<T> {

    abstract fun getCount(): Int

    abstract fun getItem(position: Int): T

    abstract fun bindView(sequenceStep: SequenceStep, item: T)

    internal fun bindStep(sequenceStep: SequenceStep, position: Int) =
        bindView(sequenceStep, getItem(position))
}
