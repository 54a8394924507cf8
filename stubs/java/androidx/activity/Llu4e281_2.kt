// Stand-in for AndroidX activity's one-shot report runnable holder (an AAR not served here).
package androidx.activity

class Llu4e281_2(@JvmField var I11li1: Runnable?)
