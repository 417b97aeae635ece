/*
 * Shows a dialog for adding a new order comment or editing an existing one, and newInstance picks
 * the mode by whether it got a comment. The comment is passed in the arguments bundle and read in
 * onViewCreated. It then sets the title, the prefilled text, the delete button and the forward
 * button label. Button clicks go to OrderCommentPresenter, which Moxy obtains through
 * providePresenter once Dagger has filled it in.
 */
package ru.altevel.order.presentation.order.ui.fragment

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.order.R
import ru.altevel.order.databinding.FragmentDialogAddCommentBinding
import ru.altevel.order.di.order.OrderDependencyProvider
import ru.altevel.order.presentation.order.contract.ICommentDialogView
import ru.altevel.order.presentation.order.presenter.OrderCommentPresenter

/**
 * Bundle key that newInstance writes and onViewCreated reads.
 */
private const val COMMENT = "COMMENT"

class OrderCommentFragment : BaseFragment(), ICommentDialogView {

    @Inject
    @InjectPresenter
    lateinit var presenter: OrderCommentPresenter

    private lateinit var binding: FragmentDialogAddCommentBinding

    override val contentLayout = R.layout.fragment_dialog_add_comment
    private var comment: String? = null

    @ProvidePresenter
    fun providePresenter(): OrderCommentPresenter {
        // The application context must implement IDependencyProvider and return an
        // OrderDependencyProvider, otherwise Class.cast throws ClassCastException. The inject call
        // fills the presenter field, which is then returned for Moxy to keep.
        OrderDependencyProvider::class.java.cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()).orderComponent.inject(this)
        return presenter
    }

    /**
     * Binds to the root returned by the base class, so binding is set before onViewCreated and
     * onResume use it.
     */
    override fun inflateView(view: View) = super.inflateView(view).also { binding = FragmentDialogAddCommentBinding.bind(it) }

    override fun getStyle() = Style.DIALOG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is null when newInstance got null, because the key is then never put into the
        // bundle. Read before super, which sets up the buttons from it.
        comment = arguments?.getString(COMMENT)
        super.onViewCreated(view, savedInstanceState)

        if (isCommentEditing()) {
            setTitle(R.string.current_order_action_comment_title_from_order)
        } else {
            setTitle(R.string.current_order_action_comment_title)
        }

        binding.commentEditText.setText(comment ?: "")
        // Visible only for a non-empty comment, so add mode never shows it.
        binding.deleteCommentButtom.setVisible(!comment.isNullOrEmpty())

        binding.deleteCommentButtom.setOnClickListener {
            presenter.onDeleteComment()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.commentEditText.requestFocusWithKeyboard()
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        showActionButton()

        if (isCommentEditing()) {
            setForwardButtonText(R.string.action_btn_save)
        } else {
            setForwardButtonText(R.string.action_btn_add)
        }
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun onRightActionBtnClick() {
        presenter.onAddComment(binding.commentEditText.text)
    }

    private fun isCommentEditing() = comment != null

    companion object {

        @JvmStatic
        fun newInstance(comment: String?): OrderCommentFragment {
            val fragment = OrderCommentFragment()

            val bundle = Bundle()

            // An empty string is still stored, so the dialog opens in edit mode with the Save
            // label but without the delete button.
            comment?.let { bundle.putString(COMMENT, comment) }

            fragment.arguments = bundle

            return fragment
        }
    }
}
