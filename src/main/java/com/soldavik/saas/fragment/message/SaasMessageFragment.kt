package com.soldavik.saas.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.NavigationAdapter
import com.event.OpenDrawerEvent
import com.peltavan.WebFragmentTopBean
import com.soldavik.saas.R
import com.utils.GlideUtils
import com.utils.UserUtils
import com.utils.router.HyPageRouterUtils
import org.greenrobot.eventbus.EventBus

/**
 * <pre>
 * 类描述 ：SaaS 消息 tab：顶部导航栏（头像、名称、快捷入口）下是会话列表
 * </pre>
 */
class SaasMessageFragment : Fragment() {

  companion object {
    fun newInstance(titleName: String?, icon: String?, top: ArrayList<WebFragmentTopBean>): SaasMessageFragment {
      val args = Bundle()
      args.putString("name", titleName)
      args.putString("face", icon)
      args.putParcelableArrayList("topBeanList", top)
      val fragment = SaasMessageFragment()
      fragment.arguments = args
      return fragment
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val rootView = inflater.inflate(R.layout.saas_fragment_message, container, false)
    val name = arguments?.getString("name")
    val face = arguments?.getString("face")
    val top: ArrayList<WebFragmentTopBean>? = arguments?.getParcelableArrayList("topBeanList")

    rootView.findViewById<TextView>(R.id.tv_customer_username).text = UserUtils.getUserName(name, 6)
    val avatar = rootView.findViewById<ImageView>(R.id.iv_customer_avatar)
    if (!face.isNullOrEmpty()) {
      GlideUtils.loadNetworkCircleImageWithPlaceholder(context, avatar, face, R.mipmap.icon_saas_default_portrait)
    }
    // 点头像打开抽屉
    avatar.setOnClickListener { EventBus.getDefault().post(OpenDrawerEvent()) }

    if (!top.isNullOrEmpty()) {
      val rvNavi = rootView.findViewById<RecyclerView>(R.id.rv_message_navi)
      rvNavi.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      val naviAdapter = NavigationAdapter(activity, top)
      naviAdapter.setOnItemClickListener { _, position ->
        HyPageRouterUtils.openPageByUrl(activity, top[position].link, HashMap<String, String>())
      }
      rvNavi.adapter = naviAdapter
    }

    // 会话列表在聊天模块里，按类名加载；找不到时容器留空
    try {
      if (childFragmentManager.findFragmentById(R.id.fl_conversion_fragment) == null) {
        val clazz = Class.forName("com.soldavik.hychat.ui.fragment.HyNewConversationListFragment")
        val fragment = clazz.newInstance() as Fragment
        childFragmentManager.beginTransaction().add(R.id.fl_conversion_fragment, fragment).commitAllowingStateLoss()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return rootView
  }
}
