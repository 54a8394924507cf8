package com.mivatia.module_book.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** The reader's activity: its binding and the last task it started (SwitchRunnable action 13). */
class ComicActivity : AppCompatActivity() {
    var binding: ViewBinding? = null
    var lastTaskRef: Any? = null
}
