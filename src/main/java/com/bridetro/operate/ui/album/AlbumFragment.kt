/*
 * Shows the device's photos or videos in a three-column grid, lets the user pick items within
 * count, size and duration limits, and returns the picked file paths to the hosting activity. The
 * limits and album type come from the arguments that newInstance writes and initArgs reads back.
 * initData asks the view model to load the list once image permission is granted. Each list
 * emission refills the shared item list and refreshes the commit button. Commit sends the paths as
 * the activity result, and Back first clears any selection before it closes the screen.
 */
package com.bridetro.operate.ui.album

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bridetro.operate.R
import com.bridetro.operate.base.MyFragment
import com.bridetro.operate.databinding.FragmentAlbumBinding
import com.bridetro.operate.util.PermissionUtil
import com.bumptech.glide.Glide
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.coroutines.launch

class AlbumFragment : MyFragment<FragmentAlbumBinding>() {

    private var type: AlbumType = AlbumType.SYSTEM_PHOTO
    private var maxLimitNum = 0
    private var maxSize = 0
    private var maxDuration = 0

    private val albumViewModel: AlbumViewModel by viewModels()

    private val itemList = mutableListOf<AlbumImageItem>()

    override fun initArgs() {
        super.initArgs()
        // Requires the type argument that newInstance stores; without it the cast fails.
        type = arguments?.getSerializable(BUNDLE_KEY_TYPE) as AlbumType
        maxLimitNum = arguments?.getInt(BUNDLE_KEY_MAX_NUM) ?: 0
        maxSize = arguments?.getInt(BUNDLE_KEY_MAX_SIZE) ?: 0
        maxDuration = arguments?.getInt(BUNDLE_KEY_MAX_DURATION) ?: 0
    }

    /**
     * The adapter receives itemList itself, so onImageListDataChanged must change that same list
     * in place rather than assign a new one.
     */
    override fun initView() {
        mBinding.recycler.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.recycler.adapter = object : CommonAdapter<AlbumImageItem>(
            requireContext(),
            R.layout.item_album,
            itemList,
        ) {
            override fun convert(holder: ViewHolder, item: AlbumImageItem, position: Int) {

                // idPath serves both as Glide's load source and, at commit, as the content Uri
                // used when absolutePath is blank.
                Glide.with(requireContext()).load(item.data.idPath).into(holder.getView<ImageView>(R.id.iv))
                holder.setImageResource(
                    R.id.iv_select,
                    if (item.isSelected) {
                        R.drawable.ic_album_photo_selected
                    } else {
                        R.drawable.ic_album_photo_unselected
                    },
                )

                // Only items with a positive duration show the duration label.
                holder.setVisible(R.id.tv_duration, item.data.duration > 0)
                holder.setText(R.id.tv_duration, item.data.durationStr)

                // Deselecting always succeeds. Otherwise the count limit is checked before size or
                // duration. For example, with maxLimitNum 9 and 9 items chosen, tapping a chosen
                // item removes it, while tapping an unchosen one shows the count toast.
                holder.setOnClickListener(R.id.iv) {
                    if (item.isSelected) {
                        albumViewModel.toggleSelect(item)
                        return@setOnClickListener
                    }
                    if (albumViewModel.selectItem.size >= maxLimitNum) {
                        if (type == AlbumType.SYSTEM_PHOTO) {
                            showToast(
                                getString(
                                    R.string.z_attachment_limit_count_photo,
                                    maxLimitNum
                                )
                            )

                        } else {
                            showToast(
                                getString(
                                    R.string.z_attachment_limit_count_video,
                                    maxLimitNum
                                )
                            )
                        }
                        return@setOnClickListener
                    }

                    if (type == AlbumType.SYSTEM_PHOTO) {
                        // The size limit is in megabytes and the item size in bytes. For example,
                        // maxSize 5 gives 5 * 1024 * 1024 = 5,242,880 bytes. A limit of 0, the
                        // launch default, sets no limit.
                        if (maxSize > 0 && item.data.size > maxSize * 1024 * 1024) {
                            showToast(getString(R.string.com_file_size_limmit, maxSize))
                            return@setOnClickListener
                        }
                    } else {
                        // Duration is checked before size, so a video that breaks both limits
                        // shows only the duration message. A maxDuration of 60 allows durations up
                        // to 60,000 in the units of item.data.duration. A limit of 0 sets none.
                        if (maxDuration > 0 && item.data.duration > maxDuration * 1000) {
                            showToast(getString(R.string.z_attachment_limit_duration, maxDuration))
                            return@setOnClickListener
                        }
                        if (maxSize > 0 && item.data.size > maxSize * 1024 * 1024) {
                            showToast(getString(R.string.z_attachment_limit_size, maxSize))
                            return@setOnClickListener
                        }
                    }
                    // Reached only after every limit for the current type has passed.
                    albumViewModel.toggleSelect(item)
                }
            }
        }

        // Collects the selected items in grid order. Each one uses absolutePath and falls back to
        // a content-resolver lookup on idPath. A lookup that finds nothing adds an empty string
        // instead of dropping the item.
        mBinding.tvCommit.setOnClickListener {
            val intent = Intent()
            val list = arrayListOf<String>()
            list.addAll(itemList.filter { it.isSelected }.map {
                it.data.absolutePath.ifBlank {
                    getPathFromContentUri(
                        requireContext(),
                        Uri.parse(it.data.idPath)
                    ) ?: ""
                }
            })
            // Nothing happens when no item is selected. An item whose lookup failed still counts,
            // because its empty string is in the list.
            if (list.isEmpty()) {
                return@setOnClickListener
            }
            intent.putStringArrayListExtra(AlbumActivity.INTENT_RESULT_LIST, list)
            requireActivity().setResult(RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    override fun initEvent() {
        super.initEvent()

        // Each emission replaces the grid contents. The button count comes from the view model's
        // selectItem, not from itemList. With 3 selected, the button shows the finish text
        // followed by " 3" at full opacity; with none, it shows the plain text dimmed to 0.6.
        albumViewModel.albumListLiveData.observe(this) {
            onImageListDataChanged(it)

            val selectCount = albumViewModel.selectItem.size
            mBinding.tvCommit.apply {
                text = if (selectCount == 0) {
                    getString(R.string.com_finish)
                } else {
                    getString(R.string.com_finish) + " " + selectCount
                }
                alpha = if (selectCount == 0) 0.6f else 1f
            }
        }

        // The callback is bound to this fragment's lifecycle. With a selection, Back clears it; a
        // second press then finishes the activity.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (albumViewModel.hasSelect()) {
                        albumViewModel.unselectAll()
                    } else {
                        activity?.finish()
                    }
                }
            },
        )
    }

    override fun initData() {
        super.initData()

        lifecycleScope.launch {

            val context = requireContext()
            // Without image permission no fetch is requested, and the grid stays empty.
            if (PermissionUtil.checkImagePermission(context)) {
                albumViewModel.fetchImageList(context, type)
            }
        }

        // Called whether or not permission was granted.
        albumViewModel.startEdit()
    }

    private fun onImageListDataChanged(list: List<AlbumImageItem>) {
        itemList.clear()
        itemList.addAll(list)

        mBinding.recycler.adapter?.notifyDataSetChanged()
    }

    /**
     * Returns null when the query returns no cursor or no row. The cursor is closed in finally even when
     * getColumnIndexOrThrow throws, and that exception still reaches the caller.
     */
    private fun getPathFromContentUri(context: Context, contentUri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            // Asks only for the DATA column, which holds the file path.
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, projection, null, null, null)
            val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Yields null unless the cursor exists, has the column and has a first row; only that
            // first row is read.
            columnIndex?.takeIf { cursor?.moveToFirst() == true }?.let { cursor?.getString(it) }
        } finally {
            cursor?.close()
        }
    }

    companion object {

        private const val BUNDLE_KEY_TYPE = "bundle_type"
        private const val BUNDLE_KEY_MAX_NUM = "bundle_max_num"
        private const val BUNDLE_KEY_MAX_SIZE = "bundle_max_size"
        private const val BUNDLE_KEY_MAX_DURATION = "bundle_max_duration"

        /**
         * The keys written here are the ones initArgs reads. Pass 0 for maxSize or maxDuration to
         * disable that check. maxLimit must be at least 1 for any item to be selectable.
         */
        fun newInstance(
            type: AlbumType,
            maxLimit: Int,
            maxSize: Int,
            maxDuration: Int,
        ): AlbumFragment {
            val fragment = AlbumFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_TYPE, type)
                putInt(BUNDLE_KEY_MAX_NUM, maxLimit)
                putInt(BUNDLE_KEY_MAX_SIZE, maxSize)
                putInt(BUNDLE_KEY_MAX_DURATION, maxDuration)
            }
            return fragment
        }
    }
}
