/*
 * Account screens for logging in, registering, editing the profile and changing the avatar, built
 * on one base class. Each screen calls send, which shows its progress view and hands the intent to
 * its AccountActionHandler. Every state that comes back hides the progress view and reaches
 * onIntent. The login and register flows end in signedIn, which stores the token, saves the
 * account in the local database and opens the info screen. The register and avatar screens pass
 * their states to ViewStateDispatcher kinds 10 and 9. The action classes below turn a registration
 * into a login and an upload into a fresh info request.
 */
package com.mivatia.module_mine.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.config.AppSettings
import app.image2.ImageEngineImpl
import app.manga.entity.AccountEntity
import app.ui.dialog.MaterialAlertDialogBuilder
import app.ui.binding2.CredentialFormBinding
import app.ui.binding2.EditorFormBinding
import app.viewmodel2.AccountActionHandler
import com.mivatia.base.ui.viewmodel.mvi.StateCollector
import com.mivatia.mangax.database.MangaXDatabase
import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import com.mivatia.module_mine.model.resp.MineUserInfoResp
import com.mivatia.pastemanga.R
import coroutinestate.ResumeHandle
import intents.GetUpdateInfo
import intents.Login
import intents.MineIntent
import intents.Register
import intents.UpdateInfo
import intents.UploadFile
import java.io.File
import minedata.MineRepository
import viewstate.ViewState
import viewstate.ViewStateError
import viewstate.ViewStateResult

/** An account screen: it sends [AccountActionHandler] intents and takes each back with its state. */
abstract class MineFragment : Fragment() {
    /**
     * Each fragment instance builds its own handler over a new MineRepository, so a recreated
     * fragment starts with a fresh one.
     */
    val viewModel = AccountActionHandler(MineRepository())
    /**
     * credentialForm and the info screen set this; the avatar screen never does, so send and the
     * collector show no indicator there.
     */
    var progress: View? = null

    /**
     * The indicator shown here is hidden again when the intent comes back through the collector in
     * onViewCreated.
     */
    fun send(intent: MineIntent) {
        progress?.visibility = View.VISIBLE
        viewModel.handleIntent(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hands the handler the view's lifecycle owner with STARTED, so collection is tied to the
        // view and not to the fragment.
        viewModel.output(viewLifecycleOwner, Lifecycle.State.STARTED, object : StateCollector {
            override fun onStateChanged(value: Any?, handler: ResumeHandle): Any? {
                // The progress view is hidden before onIntent runs, whatever state the intent
                // carries.
                progress?.visibility = View.GONE
                return onIntent(value as MineIntent, handler)
            }
        })
    }

    /** Takes an intent back with its state; the register and avatar screens hand it to their [ViewStateDispatcher] kind. */
    open fun onIntent(intent: MineIntent, handler: ResumeHandle): Any? = onIntent(intent)

    /**
     * The default ignores the intent; screens that only need the state override this one instead
     * of the two-argument form.
     */
    open fun onIntent(intent: MineIntent) {}

    /**
     * A null message shows an empty toast.
     */
    fun showError(message: String?) = Toast.makeText(requireContext(), message.orEmpty(), Toast.LENGTH_SHORT).show()

    /**
     * Inflates the form shared by login and register, and records its progress indicator so that
     * send can find it.
     */
    fun credentialForm(inflater: LayoutInflater, container: ViewGroup?): CredentialFormBinding {
        val root = inflater.inflate(R.layout.mine_fragment_credential, container, false) as LinearLayout
        return CredentialFormBinding(
            root, root.findViewById(R.id.progressIndicator), root.findViewById(R.id.emailField),
            root.findViewById(R.id.passwordField), root.findViewById(R.id.submitButton), root.findViewById(R.id.toolbar),
            root.findViewById(R.id.confirmField)
        ).also { progress = it.progressIndicator }
    }

    /** Keeps the token and the account of a login's [result], then shows the account. */
    fun signedIn(result: Any?) {
        // The result must be a MangaXResultResp wrapping a MineUserInfoResp with a token: a
        // login's answer carries one, and `!!` throws when it is missing.
        val user = (result as MangaXResultResp<*>).mResults as MineUserInfoResp
        // The token is stored before the account row is saved and the info screen opens.
        AppSettings.updateToken(user.mToken!!)
        MangaXDatabase.getInstance(requireContext()).accountDao().save(
            AccountEntity(user.mUsername, null, user.mNickname, user.mGender, user.mToken, user.mAvatar, user.mDatetimeCreated)
        )
        // The info screen requests the account's details as soon as it resumes.
        findNavController().navigate(R.id.mineUpdateInfoFragment)
    }
}

/** Logs in with a user name and password; its menu leads to [MineRegFragment]. */
class MineLoginFragment : MineFragment() {
    /**
     * The login screen reuses the credential form and hides its confirm field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = credentialForm(inflater, container)
        binding.toolbar.setTitle(R.string.mine_login)
        binding.toolbar.menu.add(R.string.mine_register).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { findNavController().navigate(R.id.mineRegFragment); true }
        binding.confirmField.visibility = View.GONE
        binding.submitButton.setText(R.string.mine_login)
        // The field texts are sent as they are; the login screen checks nothing itself.
        binding.submitButton.setOnClickListener {
            send(Login(binding.emailField.text.toString(), binding.passwordField.text.toString()))
        }
        return binding.root
    }

    /**
     * An error shows a toast and a result signs in; any other state is ignored.
     */
    override fun onIntent(intent: MineIntent) {
        val state = intent.mViewState
        if (state is ViewStateError) showError(state.msg)
        if (state is ViewStateResult) signedIn(state.result)
    }
}

/** Registers an account, then logs in with it. */
class MineRegFragment : MineFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = credentialForm(inflater, container)
        binding.toolbar.setTitle(R.string.mine_register)
        binding.submitButton.setText(R.string.mine_register)
        binding.submitButton.setOnClickListener {
            val password = binding.passwordField.text.toString()
            // A mismatch, for example "abc" against "abd", only marks the confirm field, and
            // nothing is sent.
            if (password != binding.confirmField.text.toString()) {
                binding.confirmField.error = getString(R.string.mine_password_mismatch)
            } else {
                send(Register(binding.emailField.text.toString(), password))
            }
        }
        return binding.root
    }

    /**
     * Register states go to ViewStateDispatcher kind 10 together with the resume handle, instead
     * of to the one-argument onIntent.
     */
    override fun onIntent(intent: MineIntent, handler: ResumeHandle) = ViewStateDispatcher(this, 10).onStateChanged(intent, handler)
}

/** Shows a register or follow-up login error. */
class RegErrorAction(private val fragment: MineRegFragment, private val kind: Int) : (String?) -> Unit {
    /**
     * A null message shows as an empty toast.
     */
    override fun invoke(message: String?) = fragment.showError(message)
}

/** A registration goes on to log in with the same name and password; the login signs in. */
class RegResultAction(private val fragment: MineRegFragment, private val intent: MineIntent) : (Any?) -> Unit {
    /**
     * Both constructors build the same action; only the argument order differs.
     */
    constructor(intent: MineIntent, fragment: MineRegFragment) : this(fragment, intent)

    override fun invoke(result: Any?) {
        // A Register result sends a Login with the same name and password, so signing up takes a
        // second round trip. Any other result, such as that Login's, goes to signedIn.
        if (intent is Register) fragment.send(Login(intent.username, intent.password)) else fragment.signedIn(result)
    }
}

/** Shows the user's info, with the day they registered, and saves a new nickname and gender. */
class MineUpdateInfoFragment : MineFragment() {
    /**
     * Set in onCreateView; onIntent fills these fields when info comes back.
     */
    private lateinit var binding: EditorFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.mine_fragment_editor, container, false) as LinearLayout
        binding = EditorFormBinding(
            root, root.findViewById(R.id.progressIndicator), root.findViewById(R.id.actionButton),
            root.findViewById(R.id.inputField), root.findViewById(R.id.toolbar), root.findViewById(R.id.secondInputField)
        )
        // Recording the indicator here lets send show it on this screen.
        progress = binding.progressIndicator
        binding.toolbar.setTitle(R.string.mine_info)
        binding.toolbar.menu.add(R.string.mine_icon).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { findNavController().navigate(R.id.mineIconFragment); true }
        binding.actionButton.setOnClickListener {
            send(UpdateInfo(binding.inputField.text.toString(), binding.secondInputField.text.toString(), 3))
        }
        return root
    }

    /**
     * Requests the info again on every resume, so coming back from the avatar screen reloads it.
     */
    override fun onResume() {
        super.onResume()
        send(GetUpdateInfo())
    }

    override fun onIntent(intent: MineIntent) {
        val state = intent.mViewState
        if (state is ViewStateError) showError(state.msg)
        if (state !is ViewStateResult) return
        // After a save, the screen shows a toast and fetches the info again, so the fields show
        // what the server now holds.
        if (intent is UpdateInfo) {
            Toast.makeText(requireContext(), R.string.mine_saved, Toast.LENGTH_SHORT).show()
            send(GetUpdateInfo())
        } else {
            // Any other result is the info itself: it fills the nickname and gender fields and
            // puts the user name and creation date in the subtitle.
            val user = (state.result as MangaXResultResp<*>).mResults as MineUserInfoResp
            binding.inputField.setText(user.mNickname)
            binding.secondInputField.setText(user.mGender)
            binding.toolbar.subtitle = getString(
                R.string.mine_created, user.mUsername, AccountActionHandler.formatDate(user.mDatetimeCreated)
            )
        }
    }
}

/** Shows the user's avatar and uploads a new one once the upload tip is agreed to. */
class MineIconFragment : MineFragment() {
    /**
     * Set in onCreateView before any avatar can be shown.
     */
    lateinit var avatar: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.mine_fragment_icon, container, false) as LinearLayout
        avatar = root.findViewById(R.id.avatarImage)!!
        // The upload button first shows a tip, and only its agree button goes on to pick a
        // picture.
        root.findViewById<View>(R.id.uploadButton)!!.setOnClickListener {
            val tip = MaterialAlertDialogBuilder(requireContext(), 0)
            tip.setDialogTitle(getString(R.string.mine_upload_icon_tips))
            tip.setAgreeButton(UploadIconAgreeListener(this))
            tip.create().show()
        }
        return root
    }

    /**
     * Every resume requests the info, whose answer carries the avatar address.
     */
    override fun onResume() {
        super.onResume()
        send(GetUpdateInfo())
    }

    /**
     * Avatar states go to ViewStateDispatcher kind 9 together with the resume handle.
     */
    override fun onIntent(intent: MineIntent, handler: ResumeHandle) = ViewStateDispatcher(this, 9).onStateChanged(intent, handler)

    /** Asks the system for a picture; [MainActivity] hands it to [onImagePicked]. */
    fun pickImage() = requireActivity().startActivityForResult(
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_ICON
    )

    fun onImagePicked(uri: Uri) {
        // The cache file is named after the picked uri's last path segment: a segment "42" gives
        // "icon-42", so picking the same segment again overwrites that file.
        val file = File(requireContext().cacheDir, "icon-" + uri.lastPathSegment)
        // The picture is copied in full into the cache file before the upload is sent; `!!` throws
        // if the resolver opens no stream.
        requireContext().contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        send(UploadFile(file))
    }

    /** The app's image engine loads it into the avatar view. */
    fun showAvatar(url: String) = ImageEngineImpl.lazyHolder.loadImage(requireContext(), url, avatar)

    companion object {
        // The request code passed to startActivityForResult; a result with this code carries the
        // picked picture.
        const val PICK_ICON = 7
    }
}

/** The upload tip's agree button: goes on to pick the picture. */
class UploadIconAgreeListener(private val fragment: MineIconFragment) : DialogInterface.OnClickListener {
    /**
     * Any button index leads to the picker; the dialog and which are not read.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.pickImage()
    }
}

/** Shows an avatar request's error. */
class IconErrorAction(private val fragment: MineIconFragment, private val kind: Int) : (ViewState) -> Unit {
    /**
     * The state must be a ViewStateError; its message shows as a toast.
     */
    override fun invoke(state: ViewState) = fragment.showError((state as ViewStateError).msg)
}

/** An upload reads the user's info again; the info shows its avatar. */
class IconResultAction(private val fragment: MineIconFragment, private val intent: MineIntent) : (ViewState) -> Unit {
    /**
     * Both constructors build the same action; only the argument order differs.
     */
    constructor(intent: MineIntent, fragment: MineIconFragment) : this(fragment, intent)

    override fun invoke(state: ViewState) {
        // A finished upload only triggers a new info request; that request's result is what shows
        // the avatar.
        if (intent is UploadFile) {
            fragment.send(GetUpdateInfo())
        } else {
            val user = ((state as ViewStateResult).result as MangaXResultResp<*>).mResults as MineUserInfoResp
            // A user with no avatar address leaves the view as it was.
            user.mAvatar?.let { fragment.showAvatar(it) }
        }
    }
}
