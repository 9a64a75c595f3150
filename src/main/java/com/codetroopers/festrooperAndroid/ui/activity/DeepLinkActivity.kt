/*
 * Turns a deep-link URI into navigation. onCreate reads the host as the target name and the
 * optional "id" and "type" query parameters, starts the matching screen, and then finishes itself.
 * Most targets open HomeActivity on a drawer menu item, sometimes with extra inputs. Other code
 * reaches this activity through the companion's start, which passes the URI as the intent data.
 */
package com.codetroopers.festrooperAndroid.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.entities.Program
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItemType
import com.codetroopers.festrooperAndroid.db.service.DrawerItemService
import com.codetroopers.festrooperAndroid.db.service.ProgramService

import javax.inject.Inject

class DeepLinkActivity : Activity() {

    @Inject internal lateinit var drawerItemService: DrawerItemService

    @Inject internal lateinit var programService: ProgramService

    /**
     * Each constant's name is the exact host string onCreate compares against, so renaming a
     * constant changes which links are recognised; showmen opens the guest list while showMan
     * opens a single artist.
     */
    enum class Target {
        home,
        showmen,
        showMan,
        show,
        program,
        eventInfo,
        sponsors,
        practicalInfos,
        practicalInfo,
        social,
        tickets,
        cashless,
        map,
        gallery,
        notifications
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the when block, since the program branch reads programService.
        Application.injector().inject(this)

        val intent = intent
        val data = Uri.parse(intent.dataString)

        val target = data.host
        val id = data.getQueryParameter("id")
        val type = data.getQueryParameter("type")
        target.let {
            // A host that matches no constant starts nothing, and the activity still finishes
            // below.
            when (it) {
                Target.home.name -> HomeActivity.start(this, DrawerItemType.HOME.menuItemId, null)
                Target.showMan.name -> ArtistDetailActivity.start(this, id)
                Target.showmen.name -> HomeActivity.start(this, DrawerItemType.GUEST_LIST.menuItemId, null)
                Target.show.name -> ProgEventDetailActivity.start(this, id)
                Target.program.name -> {
                    var program: Program? = null
                    if (id != null) program = programService.getProgram(id)
                    // The menu item id is the hash of the program's id string; when id is absent,
                    // program stays null, so program?.id is null and Kotlin's nullable hashCode
                    // gives 0.
                    HomeActivity.start(this, program?.id.hashCode(), null)
                }
                Target.eventInfo.name -> FestivalActivity.start(this)
                Target.sponsors.name -> HomeActivity.start(this, DrawerItemType.SPONSOR_LIST.menuItemId, null)
                Target.practicalInfos.name -> HomeActivity.start(this, DrawerItemType.PRACTICAL_INFO_LIST.menuItemId, null)
                Target.practicalInfo.name -> InfoPratiqueDetailActivity.start(this, id)
                Target.social.name -> {
                    // The social tab is passed as an input keyed "social_tab_to_show", and its
                    // value is null when type names no known network.
                    val inputs = mapOf("social_tab_to_show" to getSocialType(type))
                    HomeActivity.start(this, DrawerItemType.SOCIAL_NETWORK.menuItemId, inputs)
                }
                Target.tickets.name -> HomeActivity.start(this, DrawerItemType.TICKETING.menuItemId, null)
                Target.cashless.name -> HomeActivity.start(this, DrawerItemType.CASHLESS.menuItemId, null)
                Target.map.name -> HomeActivity.start(this, DrawerItemType.MAP.menuItemId, null)
                Target.notifications.name -> HomeActivity.start(this, DrawerItemType.NOTIFICATIONS.menuItemId, null)
                Target.gallery.name -> {
                    val inputs = mapOf("gallery_item" to id)
                    HomeActivity.start(this, DrawerItemType.GALLERY.menuItemId, inputs)
                }
            }
        }
        finish()
    }

    /**
     * Matches case-insensitively by substring, checking twitter, then instagram, then facebook, so
     * "Instagram_feed" gives "INSTAGRAM"; null or unmatched input gives null.
     */
    private fun getSocialType(type: String?): String? {
        if (type != null) {
            if (type.toLowerCase().contains("twitter")) return "TWITTER" else if (type.toLowerCase().contains("instagram")) return "INSTAGRAM" else if (type.toLowerCase().contains("facebook")) return "FACEBOOK"
        }
        return null
    }

    companion object DeeplinkActivity {

        fun start(context: Context, data: Uri) {
            val intent = Intent(context, DeepLinkActivity::class.java)
            // No transition animation is played for this pass-through activity, which only
            // forwards to another screen and finishes.
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.data = data
            context.startActivity(intent)
        }
    }
}
