/*
 * Holds one untyped value and a frozen flag, and each method casts the value to the type it needs,
 * so a call whose cast does not match the stored value throws ClassCastException. The no-argument
 * constructor starts with an empty SparseBooleanArray and frozen false. write appends states to
 * that array, and build hands it to p3.m_2 and sets frozen. The Byte, Short and Int writers widen
 * their argument to Long before passing it on. C and F read the value as p.e1_2 only while frozen
 * is set; otherwise they yield zero.
 */
package app.guide

import android.util.SparseBooleanArray

/**
 * Wraps either a [SparseBooleanArray] of added states, a [w9.n_2] writer or a [p.e1_2]
 * scroll logic, together with a single [frozen] flag.
 *
 * While frozen, states cannot be added.
 */
class BufferedValueWriter : l1.a_2 {

  val mutableValue: Any
  var frozen: Boolean

  constructor(i: w9.n_2) : this(i, frozen = true)

  constructor() : this(SparseBooleanArray(), frozen = false)

  constructor(value: Any, frozen: Boolean) {
    mutableValue = value
    this.frozen = frozen
  }

    override suspend fun C(consumed: Long, available: Long): n2.p_2 {
        var base = 0L
        if (frozen) {
            val logic = mutableValue as p.e1_2
            val used = if (logic.h) 0L else logic.b(available).a
            base = n2.p_2.d(available, used)
        }
        return n2.p_2(base)
    }

    fun writeInt(value: Int) {
        val mutableValue: w9.n_2 = mutableValue as w9.n_2
        mutableValue.writeLong(value.toLong())
    }

  /** Add a state. State ordering is not maintained. */
  fun write(value: Int) {
    s3.a_2.i(!frozen)
    (mutableValue as SparseBooleanArray).append(value, true)
  }

  fun freeze() {
    this.frozen = true
  }

  fun thaw() {
    this.frozen = false
  }

  /**
   * Same effect as thaw: both only clear frozen.
   */
  fun unfreeze() {
    this.frozen = false
  }

  /** Freezes and returns a set containing all added states. */
  fun build(): p3.m_2 {
    // s3.a_2.i receives !frozen before frozen is set, so a second build passes false in this call.
    s3.a_2.i(!frozen)
    this.frozen = true
    return p3.m_2(mutableValue as SparseBooleanArray)
  }

    fun writeToSink() {}

    fun finishSink() {}

    override fun F(source: Int, consumed: Long, available: Long): Long {
        if (frozen) {
            val logic = mutableValue as p.e1_2
            if (!logic.a.b()) {
                return logic.h(logic.d(logic.a.d(logic.d(logic.g(available)))))
            }
        }
        return 0L
    }

    fun writeByte(value: Byte) {
        val mutableValue: w9.n_2 = mutableValue as w9.n_2
        mutableValue.writeLong(value.toLong())
    }

    fun writeShort(value: Short) {
        val mutableValue: w9.n_2 = mutableValue as w9.n_2
        mutableValue.writeLong(value.toLong())
    }

    fun writeLong2(value: Long) {
        val mutableValue: w9.n_2 = mutableValue as w9.n_2
        mutableValue.writeLong(value)
    }

    fun writeChar(value: Char) {
        val mutableValue: w9.n_2 = mutableValue as w9.n_2
        mutableValue.a(value)
    }

    fun writeString(value: String) {
        val mutableValue: w9.n_2 = mutableValue as w9.n_2
        mutableValue.c(value)
    }

    fun writeText(value: String) {
        val mutableValue: w9.n_2 = mutableValue as w9.n_2
        mutableValue.b(value)
    }
}
