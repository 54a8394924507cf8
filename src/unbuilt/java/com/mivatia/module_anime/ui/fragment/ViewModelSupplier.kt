/*
 * Returns an object picked by the index fixed at construction. Indices 0 to 9 each cast the target
 * to one fragment or activity class and resolve its SharedViewModel. Index 10 passes a type
 * parameter holder's label and upper bounds to iIi1_2.ILL. Index 11 collects the variables and
 * functions a lookup scope contributes under each of its function names. Any other index returns
 * the target as a list. The target must have the type its index expects, or the cast throws.
 */
package com.mivatia.module_anime.ui.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.mivatia.base.ui.activity.TypeParameterHolder
import com.mivatia.module_bookshelf.ui.fragment.BookshelfFragment
import com.mivatia.module_discover.ui.fragment.DiscoverComicFragment
import com.mivatia.module_home.ui.fragment.HomeFragment
import com.mivatia.module_mine.ui.fragment.MineIconFragment
import com.mivatia.module_mine.ui.fragment.MineLoginFragment
import com.mivatia.module_mine.ui.fragment.MineRegFragment
import com.mivatia.module_mine.ui.fragment.MineUpdateInfoFragment
import com.mivatia.pastemanga.ui.activity.MainActivity
import com.mivatia.pastemanga.ui.fragment.MainFragment
import descriptors.NameLookupScope
import descriptors.TypeParameter
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import naming.SymbolName
import shared.SharedViewModel
import app.viewmodel.StoreOwner

class ViewModelSupplier(
    private val target: Any,
    private val switchIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (switchIndex) {
            0 -> resolveSharedViewModel(target as AnimeFragment)
            1 -> resolveSharedViewModel(target as BookshelfFragment)
            2 -> resolveSharedViewModel(target as DiscoverComicFragment)
            3 -> resolveSharedViewModel(target as HomeFragment)
            4 -> resolveSharedViewModel(target as MineIconFragment)
            5 -> resolveSharedViewModel(target as MineLoginFragment)
            6 -> resolveSharedViewModel(target as MineRegFragment)
            7 -> resolveSharedViewModel(target as MineUpdateInfoFragment)
            8 -> resolveSharedViewModel(target as MainActivity)
            9 -> resolveSharedViewModel(target as MainFragment)
            10 -> {
                val holder = target as TypeParameterHolder
                // The holder's name and typeParameter are cast too, so a holder carrying other
                // types there throws before the call.
                kotlin.text.iIi1_2.ILL(
                    "Scope for type parameter " + (holder.name as SymbolName).asString(),
                    (holder.typeParameter as TypeParameter).upperBounds
                )
            }
            11 -> {
                val scope = target as NameLookupScope
                // The HashSet keeps each contributed declaration once even if several lookups
                // return it, and its iteration order is not defined.
                val collection: MutableCollection<Any?> = HashSet()
                for (name in scope.declarations.functionNames.invoke() as Set<SymbolName>) {
                    val location = NoLookupLocation.FOR_NON_TRACKED_SCOPE
                    // Only function names are iterated, so a variable is collected only when it
                    // shares its name with a function.
                    collection.addAll(scope.getContributedVariables(name, location))
                    collection.addAll(scope.getContributedFunctions(name, location))
                }
                collection
            }
            else -> target as List<*>
        }
    }

    // The shared view model lives in the app-wide store; extras and scope come from the fragment
    private fun resolveSharedViewModel(fragment: Fragment): Any? {
        // Taking the store from StoreOwner instead of the fragment lets the same store serve every
        // screen listed in the branches above.
        val viewModelStore = StoreOwner.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = kotlin.collections.L11u4e28u4e28u4e281_2.I11li1(fragment)
        return kotlin.text.Iu4e28L_2.ll丨L1ii(
            SharedViewModel::class,
            viewModelStore, defaultViewModelCreationExtras, null, scope, null
        )
    }

    // Same as above, with extras and scope taken from the activity
    private fun resolveSharedViewModel(activity: ComponentActivity): Any? {
        val viewModelStore = StoreOwner.viewModelStore
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val scope = kotlin.collections.L11u4e28u4e28u4e281_2.I11li1(activity)
        return kotlin.text.Iu4e28L_2.ll丨L1ii(
            SharedViewModel::class,
            viewModelStore, defaultViewModelCreationExtras, null, scope, null
        )
    }
}
