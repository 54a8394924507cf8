package intents

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import java.io.File

/** What the account screens ask of [app.viewmodel2.AccountActionHandler]. */
sealed class MineIntent : BaseMviIntent()

class Login(val username: String, val password: String) : MineIntent()

class Register(val username: String, val password: String) : MineIntent()

/** Reads the signed-in user's info. */
class GetUpdateInfo : MineIntent()

/** Changes the user's nickname ([subject]) and gender ([text]) on platform [number]. */
class UpdateInfo(val subject: String, val text: String, val number: Int) : MineIntent()

/** Uploads [file] as the user's avatar. */
class UploadFile(val file: File) : MineIntent()
